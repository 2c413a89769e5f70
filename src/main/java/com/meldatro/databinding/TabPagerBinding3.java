/*
 * Declares the abstract binding for layout R.layout.o, exposing a bar, a SlidingTabLayout and a
 * ViewPager as public final fields. Static inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout. They use
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass supplies the three
 * views through the protected constructor.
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

public abstract class TabPagerBinding3 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar bar;
    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * Forwards localFieldCount to the base class and stores the three views exactly as passed.
     */
    protected TabPagerBinding3(Object bindingComponent, View root, int localFieldCount, BaseBar bar, SlidingTabLayout tabLayout
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root
            , boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true, the inflated view becomes a child of root. Otherwise root, if
        // given, only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.o
                , root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent means the layout's root layout params are dropped until the caller
        // attaches the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.o
                , null, false, component);
    }

    public static TabPagerBinding3 bind(@androidx.annotation.NonNull View view) {
        // Wraps an existing view tree, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.o. Any other layout gives another
        // binding type or an error.
        return (TabPagerBinding3) ViewDataBinding.bind(component, view, R.layout.o);
    }
}
