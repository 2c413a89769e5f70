package run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import jobs.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host here (README: "Start the app"): starts SplashActivity under Robolectric on the broker stand-in
 * (through jobs.App) and follows each screen it opens, printing the screen (activity and its visible fragments)
 * and the visible texts of every window, and where and why it stopped. What only the user does (accepting the
 * privacy policy, swiping the guide, tapping its button and the bottom tabs) it does and says so (TAP/SWIPE lines).
 * Not a test: surefire runs it only when asked by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private static final int MAX_SCREENS = 10;
    private static final App APP = App.INSTANCE;

    @Test
    public void run() {
        try {
            Activity activity = APP.start();
            for (int screens = 0; screens < MAX_SCREENS; screens++) {
                APP.idle(3000);
                print(activity);
                if (activity instanceof activity.SplashActivity && ((activity.SplashActivity) activity).getPopWindow$meldatro().isShowing()) {
                    System.out.println("TAP the privacy popup's accept button (the user's act)");
                    APP.tap(((activity.SplashActivity) activity).getPopWindow$meldatro().findViewById(com.meldatro.R.id.P2));
                    APP.idle(8000);
                } else if (activity instanceof activity.GuideActivity) {
                    System.out.println("SWIPE to the guide's last page and TAP its button (the user's act)");
                    APP.until(15000, () -> firstPager()).setCurrentItem(1);
                    APP.idle(500);
                    print(activity);
                    APP.tap(APP.until(15000, () -> shownButton()));
                } else if (activity instanceof activity.MainActivity) {
                    tabs((activity.MainActivity) activity);
                }
                Intent started = APP.started();
                if (started == null || started.getComponent() == null) {
                    stop(activity.getClass().getName() + " opened no other screen");
                    return;
                }
                System.out.println("OPENS " + started.getComponent().getClassName());
                activity = APP.launch(started);
            }
            stop("screen limit reached");
        } catch (Throwable e) {
            e.printStackTrace(System.out);
            stop("on " + (current() == null ? "start" : current().getClass().getName()) + ": " + e);
        }
    }

    /** Taps each bottom tab in turn (the user's act) and prints what it shows. */
    private static void tabs(activity.MainActivity main) {
        int[] tabs = {com.meldatro.R.id.b6, com.meldatro.R.id.Ya, com.meldatro.R.id.cd, com.meldatro.R.id.Bb};
        for (int id : tabs) {
            View tab = main.findViewById(id);
            if (tab == null) {
                continue;
            }
            System.out.println("TAP bottom tab " + main.getResources().getResourceEntryName(id) + " (the user's act)");
            APP.tap(tab);
            APP.idle(3000);
            print(main);
        }
    }

    private static ViewPager2 firstPager() {
        for (View v : APP.views()) {
            if (v instanceof ViewPager2) {
                return (ViewPager2) v;
            }
        }
        return null;
    }

    private static View shownButton() {
        for (View v : APP.views()) {
            if (v.getId() == com.meldatro.R.id.P2 && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static Activity current() {
        try {
            return APP.getCurrent();
        } catch (RuntimeException e) {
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
        for (String t : APP.texts()) {
            System.out.println("  TEXT " + t.replace('\n', ' '));
        }
    }

    private static void stop(String why) {
        System.out.println("STOPPED " + why);
    }
}
