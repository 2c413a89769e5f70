/*
 * Gives typed access to the name and value TextViews and the icon ImageView of layout R.layout.K5.
 * Callers either inflate the layout or wrap an existing view with bind. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Overloads without a component
 * argument use whatever DataBindingUtil holds as its default component, which may be null.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class NameValueIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field declaration order, and assignments go by name.
     * Because callers pass the views by position, reordering these parameters changes which view
     * lands in which field.
     */
    protected NameValueIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, TextView valueText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static NameValueIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NameValueIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NameValueIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NameValueIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.K5, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NameValueIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root view gets no parent-derived layout params until it is added
        // to a container.
        return (NameValueIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.K5, null, false, component);
    }

    public static NameValueIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameValueIconBinding bind(@NonNull View view, @Nullable Object component) {
        return (NameValueIconBinding)ViewDataBinding.bind(component, view, R.layout.K5);
    }
}
