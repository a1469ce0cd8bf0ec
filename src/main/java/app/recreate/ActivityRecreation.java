/*
 * Resolves framework members by reflection once, during static initialisation. Fields are found on
 * Activity by name, and ActivityThread methods by name and parameter count. Any failing lookup
 * yields null instead of throwing, so each user must null-check.
 */
package app.recreate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Hidden framework members used to recreate an activity before API 28; null where missing.
public final class ActivityRecreation {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    public static final Method relaunchMethod = method("requestRelaunchActivity", 9);
    public static final Method stopMethod = method("performStopActivity", 3);
    public static final Method legacyStopMethod = method("performStopActivity", 2);

    private static Field field(String name) {
        try {
            // getDeclaredField searches only Activity itself, and setAccessible is required to
            // read a non-public field.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    private static Method method(String name, int parameterCount) {
        try {
            for (Method method : Class.forName("android.app.ActivityThread").getDeclaredMethods()) {
                // Overloads share a name, so the parameter count selects one; the first match in
                // declaration order is returned.
                if (method.getName().equals(name) && method.getParameterCount() == parameterCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (Exception e) {
            // Not on this platform.
        }
        return null;
    }
}
