// Stand-in for skin-support's SkinCompatManager (skin.support): keeps the chosen skin's name, resolves resources through it
// (SkinCompatResources) and re-applies it to the window background and every SkinCompatSupportable view of the live
// activities; a layout's plain TextView is made a SkinCompatTextView.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextView;

/**
 * Holds the skin name only in memory, so every start is on the default skin, unlike skin-support,
 * which saves the chosen name in preferences and loads it again.
 */
public class SkinCompatManager {
    /** Built-in skins: resource "name_skin" in the app package stands in for "name". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static SkinCompatManager instance;
    private final Application application;
    private final Map<Activity, Boolean> activities = new WeakHashMap<>();
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private String skinName = "";

    private SkinCompatManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // Views named by the added inflaters are made by them, the rest as the activity would make them.
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (layoutInflater.getFactory() == null) {
                    layoutInflater.setFactory2(new LayoutInflater.Factory2() {
                        @Override
                        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                            for (SkinLayoutInflater inflater : inflaters) {
                                View view = inflater.createView(context, name, attrs);
                                if (view != null) return view;
                            }
                            if ("TextView".equals(name)) return new SkinCompatTextView(context, attrs);
                            return activity instanceof AppCompatActivity
                                    ? ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs) : null;
                        }

                        @Override
                        public View onCreateView(String name, Context context, AttributeSet attrs) {
                            return onCreateView(null, name, context, attrs);
                        }
                    });
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.put(activity, Boolean.TRUE);
                applyWindowBackground(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
                activities.remove(activity);
            }
        });
    }

    /** Start-up: the skin follows every activity of the application from now on (a new application starts afresh). */
    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (instance == null || instance.application != application) instance = new SkinCompatManager(application);
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public Application getContext() {
        return application;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** The current skin's name, "" for the default one. */
    public String getCurSkinName() {
        return skinName;
    }

    /**
     * The strategy is ignored and the skin is applied at once on the calling thread, unlike
     * skin-support, which picks a loader by strategy and loads in the background.
     */
    public void loadSkin(String name, int strategy) {
        skinName = name == null ? "" : name;
        applySkin();
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    private void applySkin() {
        for (Activity activity : new ArrayList<>(activities.keySet())) {
            if (activity.getWindow() != null) applySkin(activity.getWindow().peekDecorView());
            applyWindowBackground(activity);
        }
    }

    /** The theme's window background, from the current skin. */
    private static void applyWindowBackground(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        a.recycle();
        if (resId != SkinCompatHelper.INVALID_ID && activity.getWindow() != null) {
            activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, resId));
        }
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) ((SkinCompatSupportable) view).applySkin();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applySkin(group.getChildAt(i));
        }
    }
}
