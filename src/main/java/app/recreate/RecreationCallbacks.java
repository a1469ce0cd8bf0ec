package app.recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Tracks the activity being recreated. When an activity pauses after the tracked one was
// destroyed and before it started again, the old activity is stopped once with the token.
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;
    private boolean started;
    private boolean destroyed;
    private boolean stopPosted;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {}

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !started && !stopPosted) {
            stopPosted = true;
            ActivityRecreation.mainHandler.post(() -> stop(a));
        }
    }

    // Only helps recreation, so a failure is ignored.
    private void stop(Activity a) {
        try {
            Object mainThread = ActivityRecreation.mainThreadField.get(a);
            if (ActivityRecreation.stopMethod != null) {
                ActivityRecreation.stopMethod.invoke(mainThread, token, false, "recreation");
            } else {
                ActivityRecreation.legacyStopMethod.invoke(mainThread, token, false);
            }
        } catch (Exception e) {
            // Recreation goes on without the stop.
        }
    }

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {}
}
