/*
 * Typed holder for the three_text3 layout's three TextViews, stored as final fields by a concrete
 * subclass. An instance comes from binding an already inflated view or from inflating the layout.
 * Each overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.three_text3, substituting DataBindingUtil's default component when the caller passes
 * none.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ThreeTextBinding3 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView dataRow72label;

    @androidx.annotation.NonNull
    public final TextView dataRow73label;

    @androidx.annotation.NonNull
    public final TextView dataRow74label;

    /**
     * All three views are TextViews, so position alone decides which field gets which view. The
     * order is 72, 73, 74, and a swap compiles without error.
     */
    protected ThreeTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dataRow72label, TextView dataRow73label, TextView dataRow74label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataRow72label = dataRow72label;
        this.dataRow73label = dataRow73label;
        this.dataRow74label = dataRow74label;
    }

    /**
     * Binds an existing three_text3 view with the default component.
     */
    public static ThreeTextBinding3 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreeTextBinding3 bind(@androidx.annotation.NonNull View view,
                                         @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding for R.layout.three_text3 is a subclass of this type.
        return (ThreeTextBinding3)ViewDataBinding.bind(component, view, R.layout.three_text3);
    }

    @androidx.annotation.NonNull
    public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that inflates.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                            @androidx.annotation.Nullable Object component) {
        // With a non-null root and attachToRoot false, the view takes root's layout params but is
        // not added as a child.
        return (ThreeTextBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.three_text3, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ThreeTextBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable Object component) {
        // Inflates with a null root and no attach, leaving a detached tree whose root layout
        // params wait for a parent.
        return (ThreeTextBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.three_text3, null, false, component);
    }
}
