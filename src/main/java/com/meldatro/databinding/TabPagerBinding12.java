/*
 * Holds final references to the toolbar, sliding tab strip and view pager of the tab_pager layout,
 * filled once by the protected constructor. Static factories inflate tab_pager or bind an existing
 * view through ViewDataBinding. The short forms add DataBindingUtil's default component and
 * forward to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class TabPagerBinding12 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * Order is toolbar, tabLayout, viewPager. The three parameters have distinct types, so a
     * mix-up is caught at compile time.
     */
    protected TabPagerBinding12(Object bindingComponent, View root, int localFieldCount, BaseBar toolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding12 inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component and returns a detached view.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding12 inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // Forwards root and attach. The view is attached only when attach is true and root is
        // non-null.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding12 inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates R.layout.tab_pager and casts the library's binding for it to this type.
        return (TabPagerBinding12) ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding12 inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses a null parent and attach set to false, so the caller must add the returned root
        // view itself.
        return (TabPagerBinding12) ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, null, false, bindingComponent);
    }

    public static TabPagerBinding12 bindView(@androidx.annotation.NonNull View view) {
        // Binds a view already inflated from tab_pager, using the default component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding12 bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Asks the library for the tab_pager binding of view and casts the result.
        return (TabPagerBinding12) ViewDataBinding.bind(bindingComponent, view, R.layout.tab_pager);
    }
}
