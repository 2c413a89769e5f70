/*
 * Exposes the views of the refresh_list layout as public final fields and offers static factories
 * that inflate that layout or bind an existing view to it. Every factory funnels into
 * ViewDataBinding.bind or inflateInternal with R.layout.refresh_list and casts the result to this
 * type; overloads without a component pass DataBindingUtil's default component. The class is
 * abstract, so the constructor only runs through a subclass that supplies each view.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public abstract class RefreshListBinding12 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BaseBar toolbar;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backImage;
    @androidx.annotation.NonNull
    public final LinearLayout footer;
    /**
     * The subclass passes views already found in the inflated tree; each is stored as is, and
     * _localFieldCount goes to the base class to size its table of observed fields.
     */
    protected RefreshListBinding12(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, LinearLayout container, RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , TextView titleText, android.widget.ImageView backImage, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.backImage = backImage;
        this.footer = footer;
    }

    /**
     * Uses the default component, which is null unless one has been set through DataBindingUtil.
     */
    public static RefreshListBinding12 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding12 bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        return ((RefreshListBinding12)ViewDataBinding.bind(component, view, R.layout.refresh_list));
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; root may be null, in which
        // case no parent layout params apply.
        return ((RefreshListBinding12)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root is detached and takes its
        // layout params from no parent.
        return ((RefreshListBinding12)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list, null, false, component));
    }
}
