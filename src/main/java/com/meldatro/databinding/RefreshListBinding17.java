/*
 * Abstract binding for the R.layout.k0 list layout that holds a BaseBar, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and an empty-state TextView as final fields. The protected
 * constructor assigns each one once from positional arguments. The static inflate overloads reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.k0. The overloads that take no component use DataBindingUtil's default one, and each
 * result is cast to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class RefreshListBinding17 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView emptyText;

    @androidx.annotation.NonNull
    public final LinearLayout listContainer;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerList;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    /**
     * Each argument has its own parameter type, in the order bar, container, list, refresh layout,
     * text. i goes to ViewDataBinding as the number of observable fields.
     */
    protected RefreshListBinding17(Object obj, View view, int i, BaseBar baseBar, LinearLayout linearLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView textView) {
        super(obj, view, i);
        this.toolbar = baseBar;
        this.listContainer = linearLayout;
        this.recyclerList = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.emptyText = textView;
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding17 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, through the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding17 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the root is attached to viewGroup, which also supplies its layout
        // params.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding17 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The cast throws ClassCastException if the binding made for R.layout.k0 is not a
        // RefreshListBinding17 subtype.
        return (RefreshListBinding17) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k0, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding17 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // A null parent means the root's layout_ attributes take effect only once it is added to a
        // container.
        return (RefreshListBinding17) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k0, null, false, obj);
    }

    public static RefreshListBinding17 bind(@androidx.annotation.NonNull View view) {
        // Binds an R.layout.k0 root that is already inflated, through the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding17 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Uses the layout id to pick the binding and casts it, so the view has to come from
        // R.layout.k0.
        return (RefreshListBinding17) ViewDataBinding.bind(obj, view, R.layout.k0);
    }
}
