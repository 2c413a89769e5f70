package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.DinTextView;

public abstract class TabPagerBinding8 extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final DinTextView statusText;

    /**
     * Takes nine views in a fixed order; a subclass that passes them in a different order would
     * put views of the same type, such as the two ImageViews or the two LinearLayouts, into the
     * wrong fields without any error.
     */
    protected TabPagerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoImage, FrameLayout contentContainer, ImageView searchIcon, SlidingTabLayout tabLayout,
            LinearLayout headerLayout, TextView titleText, LinearLayout footerLayout, ViewPager viewPager, DinTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.viewPager = viewPager;
        this.statusText = statusText;
    }

    public static TabPagerBinding8 bindTabPager(@NonNull View view) {
        // Shorthand for the component overload with the default component filled in.
        return bindTabPagerWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding8 bindTabPagerWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from tab_pager; ViewDataBinding.bind decides
        // which binding class to build for that layout.
        return (TabPagerBinding8) ViewDataBinding.bind(component, view, R.layout.tab_pager);
    }

    @NonNull
    public static TabPagerBinding8 inflateTabPager(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params, by way of inflateTabPagerNoParent.
        return inflateTabPagerNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding8 inflateTabPagerWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflateTabPagerWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding8 inflateTabPagerWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Here attachToParent as true adds the new root to parent at once, while false only uses
        // parent to build layout params.
        return (TabPagerBinding8) ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding8 inflateTabPagerNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes parent to null and attachment to false for the no-parent path.
        return (TabPagerBinding8) ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, null, false, component);
    }
}
