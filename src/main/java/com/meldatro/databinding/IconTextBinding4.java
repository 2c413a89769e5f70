/*
 * Typed holder for the icon_text4 layout: one ImageView and one TextView, stored as final fields
 * by a concrete subclass. Callers either bind a view that already exists or inflate the layout.
 * Each path reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.icon_text4, using DataBindingUtil's default component when none is supplied.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class IconTextBinding4 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Views arrive positionally as icon then titleText. Their types differ, so a swap would not
     * compile.
     */
    protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Binds an already inflated icon_text4 view with the default component.
     */
    public static IconTextBinding4 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextBinding4 bind(@androidx.annotation.NonNull View view,
                                        @androidx.annotation.Nullable Object component) {
        // The cast depends on the binding found for R.layout.icon_text4 being a subclass of this
        // type.
        return (IconTextBinding4)ViewDataBinding.bind(component, view, R.layout.icon_text4);
    }

    @androidx.annotation.NonNull
    public static IconTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static IconTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static IconTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                           @androidx.annotation.Nullable Object component) {
        // With a non-null root and attachToRoot false, the view takes root's layout params but is
        // not added to it.
        return (IconTextBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.icon_text4, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static IconTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable Object component) {
        // A null root means the view is created detached and its root layout params are not
        // applied yet.
        return (IconTextBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.icon_text4, null, false, component);
    }
}
