/*
 * Exposes a SlidingTabLayout2, a FrameLayout and a ViewPager2 from R.layout.V7 as public final
 * fields, and provides static bind and inflate methods for that layout. Every overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.V7. Overloads without a binding component
 * supply DataBindingUtil's default one, and each result is cast to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

/**
 * The class is abstract: instances are subclasses that hand the three views to the protected
 * constructor.
 */
public abstract class TabPagerLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final SlidingTabLayout2 tabLayout;
    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;
    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount goes to ViewDataBinding, and the three views are each stored once in final
     * fields.
     */
    protected TabPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout2 tabLayout, FrameLayout frameContainer, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

    public static TabPagerLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from R.layout.V7; a binding of another
        // type makes the cast throw ClassCastException.
        return (TabPagerLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.V7);
    }

    @androidx.annotation.NonNull
    public static TabPagerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TabPagerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, together with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (TabPagerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V7, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached, and the caller
        // must add it to a hierarchy.
        return (TabPagerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V7, null, false, bindingComponent);
    }
}
