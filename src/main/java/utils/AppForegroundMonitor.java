/*
 * Reports when the app moves between foreground and background by counting activities that are
 * started but not yet stopped. A first start is reported as foreground, and a drop back to zero is
 * reported as background. register stores the single listener and installs the callbacks.
 * unregister removes the callbacks but leaves the listener and the count in place. The counter
 * belongs to the one callbacks object, so it carries over if the same monitor is registered again.
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * App 前后台监听工具类
 */
public class AppForegroundMonitor {

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    private ForegroundListener listener;
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Starts minus stops seen since registration; it must be nonzero while any activity is
        // visible.
        private int startedActivityCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
            // Only the change from 0 to 1 fires, e.g. A starts (1, foreground), then B starts (2,
            // no call).
            if (startedActivityCount == 1 && listener != null) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            // Fires only when the last started activity stops, e.g. B stops (1, nothing), then A
            // stops (0, background).
            if (startedActivityCount == 0 && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    public void register(Application app, ForegroundListener foregroundListener) {
        this.listener = foregroundListener;
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application app) {
        app.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
