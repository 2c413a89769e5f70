/*
 * Exposes five views of layout R.layout.F as public fields and offers static factories that
 * inflate the layout or bind an existing tree to it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component variants. Those variants
 * call ViewDataBinding.bind or inflateInternal with R.layout.F. Concrete subclasses pass the views
 * into the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class RefreshRecyclerBinding9 extends ViewDataBinding {
    @NonNull
    public final BaseBar toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView footerText;
    protected RefreshRecyclerBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, LinearLayout contentLayout, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, TextView footerText
        ) {
        // The superclass receives the component, root and local field count first. The five final
        // fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.footerText = footerText;
    }

    /** @deprecated */
    @Deprecated
    public static RefreshRecyclerBinding9 bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Cast to this type. bind looks up the binding for R.layout.F on the given view, so a view
        // from another layout does not fit this type.
        return (RefreshRecyclerBinding9)ViewDataBinding.bind(component, view, R.layout.F);
    }
    public static RefreshRecyclerBinding9 bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecyclerBinding9 inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateWithComponent, which inflates with a null parent and no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecyclerBinding9 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean b) {
        // b is passed on unchanged as the attach-to-parent flag.
        return inflateWithParentAndComponent(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static RefreshRecyclerBinding9 inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bAttachToParent, @Nullable Object component) {
        // inflateInternal's generic return is inferred as this type, so no cast is needed, unlike
        // in bindViewWithComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.F, parent, bAttachToParent, component);
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static RefreshRecyclerBinding9 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is returned detached and its layout params are
        // not resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.F, (ViewGroup)null, false, component);
    }

}
