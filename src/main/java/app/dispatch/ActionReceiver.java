/*
 * A broadcast receiver whose reaction is fixed by an integer type set at construction, and whose
 * target is cast to match that type. Type 0 hands work to a connectivity monitor's executor, and
 * type 1 reports capabilities rebuilt from the intent. Type 2 finishes a web view activity, and
 * any other type calls an auto mode manager's onChange.
 */
package app.dispatch;

import app.compat.AutoModeManager;
import app.sound.Capabilities;
import app.sound.CapabilitiesTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class ActionReceiver extends BroadcastReceiver {
  public final int type;
  public final Object target;

  public ActionReceiver(int type, Object target) {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (this.type) {
      case 0:
        {
          ConnectivityMonitor monitor = (ConnectivityMonitor) target;
          monitor.executor.execute(new ContextTask(2, this, context));
          return;
        }
      case 1:
        {
          // The replay of the last sticky broadcast at registration is ignored, so only later
          // changes are reported.
          if (isInitialStickyBroadcast()) return;
          CapabilitiesTracker tracker = (CapabilitiesTracker) target;
          tracker.onCapabilitiesChanged(Capabilities.fromIntent(context, intent, tracker.routedDevice, tracker.attributes));
          return;
        }
      case 2:
        {
          if (!"close action".equals(intent.getAction())) return;
          WebViewActivity activity = (WebViewActivity) target;
          activity.finish();
          return;
        }
      default:
        ((AutoModeManager) target).onChange();
        return;
    }
  }
}
