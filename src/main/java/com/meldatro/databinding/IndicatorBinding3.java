/*
 * Exposes the two views of one layout, a CoolIndicator and a FrameLayout named as its container,
 * as public final fields. Static factories either inflate that layout or bind an existing view to
 * it. Every factory ends in inflateInternal or ViewDataBinding.bind with the same layout constant
 * and casts the result to this abstract type. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CoolIndicator;

public abstract class IndicatorBinding3 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CoolIndicator coolIndicator;
    @androidx.annotation.NonNull
    public final FrameLayout indicatorContainer;

    /**
     * A subclass passes the indicator first and the container second; both are stored exactly as
     * given.
     */
    protected IndicatorBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CoolIndicator coolIndicator
            , FrameLayout indicatorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coolIndicator = coolIndicator;
        this.indicatorContainer = indicatorContainer;
    }

    @androidx.annotation.NonNull
    public static IndicatorBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which uses a null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static IndicatorBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static IndicatorBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @androidx.annotation.Nullable Object component) {
        // The returned binding is cast to this type, so the layout must map to an
        // IndicatorBinding3 or the cast fails.
        return (IndicatorBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.Y, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static IndicatorBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable Object component) {
        return (IndicatorBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.Y, null, false, component);
    }

    public static IndicatorBinding3 bind(@androidx.annotation.NonNull View view) {
        // Works on a view that is already inflated instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndicatorBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (IndicatorBinding3) ViewDataBinding.bind(component, view, R.layout.Y);
    }
}
