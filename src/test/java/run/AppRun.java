package run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's host here (README: "Start the app"): starts SplashActivity under Robolectric and follows each
 * screen it opens, printing the screen (activity and its visible fragments) and its visible texts, and
 * where and why it stopped. Not a test: surefire runs it only when asked by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private static final int MAX_SCREENS = 10;

    @Test
    public void run() throws Exception {
        // The broker stand-in (stubs/broker) on this machine; the setting points the app's hosts and keys at it.
        System.setProperty(utils.EnvConfig.SETTING, broker.BrokerServer.startForApp());
        Class<? extends Activity> next = activity("activity.SplashActivity");
        Intent intent = null;
        for (int screens = 0; screens < MAX_SCREENS; screens++) {
            if (next == null) {
                return;
            }
            ActivityController<? extends Activity> controller = intent == null
                    ? Robolectric.buildActivity(next) : Robolectric.buildActivity(next, intent);
            Activity activity;
            try {
                activity = controller.setup().get();
            } catch (Throwable e) {
                stop(next.getName() + " failed to start: " + e);
                return;
            }
            // Lets posted work, timers and background replies land before the screen is read.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            print(activity);
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                stop(next.getName() + " opened no other screen");
                return;
            }
            next = activity(started.getComponent().getClassName());
            intent = started;
        }
        stop("screen limit reached");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            stop(name + " is not in the build yet (see excluded-sources.txt)");
            return null;
        }
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    System.out.println("  FRAGMENT " + f.getClass().getName());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            System.out.println("  TEXT " + t);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void stop(String why) {
        System.out.println("STOPPED " + why);
    }
}
