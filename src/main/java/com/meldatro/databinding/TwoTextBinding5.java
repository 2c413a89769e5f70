/*
 * Binds layout R.layout.U6 to its title and subtitle TextViews, which callers reach through the
 * two final fields. Inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. Every path therefore reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. A component
 * given explicitly goes straight through.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class TwoTextBinding5 extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before subtitleText by position. Both are TextViews, so swapped arguments
     * compile and put each text in the other's field.
     */
    protected TwoTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (TwoTextBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.U6, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TwoTextBinding5 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false yields a root view with no parent-derived layout
        // params.
        return (TwoTextBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.U6, null, false, component);
    }

    public static TwoTextBinding5 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding5 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library built a TwoTextBinding5 for R.layout.U6.
        return (TwoTextBinding5)ViewDataBinding.bind(component, view, R.layout.U6);
    }
}
