/*
 * Typed holder for the single_text3 layout, whose one TextView is stored as a final field by a
 * concrete subclass. Callers bind an existing view or inflate the layout. Every overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.single_text3, and
 * DataBindingUtil's default component stands in when none is given.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Only one view is passed, so there is no argument order to get wrong beyond the base
     * parameters.
     */
    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Binds a view already inflated from single_text3, using the default component.
     */
    public static SingleTextBinding3 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextBinding3 bind(@androidx.annotation.NonNull View view,
                                          @androidx.annotation.Nullable Object component) {
        // The cast depends on the binding for R.layout.single_text3 being a subclass of this type.
        return (SingleTextBinding3)ViewDataBinding.bind(component, view, R.layout.single_text3);
    }

    @androidx.annotation.NonNull
    public static SingleTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SingleTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SingleTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                             @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot false lends root's layout params without attaching the
        // view.
        return (SingleTextBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.single_text3, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SingleTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable Object component) {
        // A null root means the view is inflated detached and its root layout params are not
        // applied yet.
        return (SingleTextBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.single_text3, null, false, component);
    }
}
