/*
 * Exposes four views of layout R.layout.s0 as public fields: a BaseBar, a SlidingTabLayout2, a
 * FrameLayout and a ViewPager2. It offers static factories to inflate that layout or bind an
 * existing view tree to it. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the component variants. Those variants
 * call ViewDataBinding.bind or inflateInternal with R.layout.s0. Subclasses pass the views into
 * the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

import views.BaseBar;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar toolbar;
    @NonNull
    public final SlidingTabLayout2 tabLayout;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ViewPager2 pager;
    protected ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, SlidingTabLayout2 tabLayout, FrameLayout contentContainer
        , ViewPager2 pager
        ) {
        // ViewDataBinding gets the component, root and local field count first. The four final
        // fields are then each set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.contentContainer = contentContainer;
        this.pager = pager;
    }

    /** @deprecated */
    @Deprecated
    public static ViewPagerTabBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind resolves the binding by R.layout.s0, and the cast narrows it to this type, so it
        // fits only views from that layout.
        return (ViewPagerTabBinding)ViewDataBinding.bind(component, view, R.layout.s0);
    }
    public static ViewPagerTabBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateWithComponent, so the tree is inflated without a parent and not
        // attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerTabBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean b) {
        // b is passed on as bAttachToParent, so true adds the inflated root to parent.
        return inflateWithParentAndComponent(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static ViewPagerTabBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bAttachToParent, @Nullable Object component) {
        // The generic return of inflateInternal is inferred as ViewPagerTabBinding, so no cast is
        // written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.s0, parent, bAttachToParent, component);
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static ViewPagerTabBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached tree whose root layout params are not
        // resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.s0, (ViewGroup)null, false, component);
    }

}
