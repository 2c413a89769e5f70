/*
 * Binds the layout R.layout.X7 to typed references for its two TextViews and its DashView, so
 * callers reach those views through fields instead of view lookups. Each inflate overload either
 * forwards to the four-argument form or goes straight to ViewDataBinding.inflateInternal.
 * Overloads without a component argument fill in DataBindingUtil's default component. The bind
 * overloads wrap a view tree that has already been inflated.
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

import views.DashView;

public abstract class DashTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final DashView dashView;

    /**
     * The three views arrive already resolved and are stored once. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observable variables.
     */
    protected DashTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DashView dashView, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashView = dashView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static DashTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding that the data binding library creates for R.layout.X7
        // being a DashTextBinding subclass.
        return (DashTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X7, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DashTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DashTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X7, null, false, component);
    }

    public static DashTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (DashTextBinding)ViewDataBinding.bind(component, view, R.layout.X7);
    }
}
