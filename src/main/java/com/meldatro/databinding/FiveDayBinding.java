/*
 * Wraps the layout R.layout.m3, whose one exposed view is a FiveDayView held in fiveDayChart. The
 * two non-deprecated inflate overloads and the single-argument bind supply
 * DataBindingUtil.getDefaultComponent(). They then delegate to the deprecated overloads, which
 * call ViewDataBinding directly with the fixed layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.chart.FiveDayView;

public abstract class FiveDayBinding extends ViewDataBinding {

    @NonNull
    public final FiveDayView fiveDayChart;

    protected FiveDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FiveDayView fiveDayChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fiveDayChart = fiveDayChart;
    }

    @NonNull
    public static FiveDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FiveDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params for the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FiveDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FiveDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FiveDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FiveDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m3, null, false, component);
    }

    public static FiveDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FiveDayBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an R.layout.m3 tree, because the layout id passed here decides
        // which binding the library builds.
        return (FiveDayBinding)ViewDataBinding.bind(component, view, R.layout.m3);
    }
}
