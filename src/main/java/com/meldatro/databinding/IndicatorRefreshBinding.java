package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.CoolIndicator;

public abstract class IndicatorRefreshBinding extends ViewDataBinding {

    @NonNull
    public final CoolIndicator indicator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Stores the three views after the superclass has recorded the component, the root and the
     * local field count; the order of the parameters must match the order the caller passes them
     * in.
     */
    protected IndicatorRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoolIndicator indicator, SmartRefreshLayout refreshLayout, FrameLayout emptyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
    }

    public static IndicatorRefreshBinding bindIndicatorRefresh(@NonNull View view) {
        // Callers that do not manage binding components use this; it resolves to the same
        // ViewDataBinding.bind call with the default component.
        return bindIndicatorRefreshWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndicatorRefreshBinding bindIndicatorRefreshWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind checks the view against R.layout.indicator_refresh, and the result
        // is cast down to IndicatorRefreshBinding.
        return (IndicatorRefreshBinding) ViewDataBinding.bind(component, view, R.layout.indicator_refresh);
    }

    @NonNull
    public static IndicatorRefreshBinding inflateIndicatorRefresh(@NonNull LayoutInflater inflater) {
        // Inflates with neither parent nor attachment; the caller decides where the returned root
        // goes.
        return inflateIndicatorRefreshNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndicatorRefreshBinding inflateIndicatorRefreshWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIndicatorRefreshWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndicatorRefreshBinding inflateIndicatorRefreshWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a non-null parent and attachToParent false, the root takes the parent's layout
        // params but is not added.
        return (IndicatorRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indicator_refresh, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IndicatorRefreshBinding inflateIndicatorRefreshNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Forwards a null parent and false, so no layout params are inherited and nothing is
        // attached.
        return (IndicatorRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indicator_refresh, null, false, component);
    }
}
