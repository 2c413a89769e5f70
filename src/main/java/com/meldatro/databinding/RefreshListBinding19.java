/*
 * Exposes the views of one layout, a BaseBar, a LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and a TextView, as public final fields. A subclass supplies them through the protected
 * constructor. Static factories either inflate that layout or bind an existing view to it, and
 * each one ends in inflateInternal or ViewDataBinding.bind with the same layout constant. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated ones, which cast the result to this type.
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

public abstract class RefreshListBinding19 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView emptyText;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final BaseBar titleBar;

    /**
     * The constructor order (title bar, content, list, refresh layout, text) differs from the
     * order of the field assignments below; only this parameter order matters to callers.
     */
    protected RefreshListBinding19(Object _bindingComponent, View _root, int _localFieldCount
            , BaseBar titleBar
            , LinearLayout contentLayout
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView emptyText) {
        // _localFieldCount is passed straight to the base class, which sizes its observed-field
        // table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding19 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component and ends in the two-argument overload, which passes a null
        // parent and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding19 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding19 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @androidx.annotation.Nullable Object component) {
        // The cast assumes the layout maps to this binding type; any other mapping fails here with
        // ClassCastException.
        return (RefreshListBinding19) ViewDataBinding.inflateInternal(inflater, R.layout.l0, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding19 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding19) ViewDataBinding.inflateInternal(inflater, R.layout.l0, null, false, component);
    }

    public static RefreshListBinding19 bind(@androidx.annotation.NonNull View view) {
        // Attaches a binding to an existing view tree instead of inflating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding19 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Uses the same layout constant as the inflate paths, so inflating and binding yield the
        // same binding type.
        return (RefreshListBinding19) ViewDataBinding.bind(component, view, R.layout.l0);
    }
}
