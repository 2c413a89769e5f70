// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize): once started with the design width in dp, it scales
// every activity's density to it when the activity is created or comes back, except those marked CancelAdapt.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSize {
    private static float designWidthInDp = 360f;

    private AutoSize() {
    }

    /** Start-up. */
    public static void init(Application application, float designWidth) {
        designWidthInDp = designWidth;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            AutoSizeCompat.cancelAdapt(activity.getResources());
        } else {
            autoConvertDensityOfGlobal(activity);
        }
    }

    /** Scales the activity's density to the design width given at start-up. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), designWidthInDp, true);
    }
}
