/*
 * Gives typed access to nine views of layout R.layout.S, among them a RecyclerView inside a
 * SmartRefreshLayout, two ImageViews and three LinearLayouts. It offers static factories to
 * inflate that layout or bind an existing view tree to it. Each convenience overload adds
 * DataBindingUtil.getDefaultComponent() and calls a component variant. The component variant ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.S. Concrete subclasses supply the views
 * through the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class RefreshRecyclerImageBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar toolbar;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout footerLayout;
    protected RefreshRecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, LinearLayout headerLayout, ImageView avatarImage
        , LinearLayout listContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        , TextView titleText, ImageView iconImage, LinearLayout footerLayout
        ) {
        // The root and field count go to ViewDataBinding first. The nine final fields are then
        // assigned in parameter order, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
    }

    /** @deprecated */
    @Deprecated
    public static RefreshRecyclerImageBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind returns the binding for R.layout.S on this view. The cast narrows it to this type,
        // so it only fits views inflated from that layout.
        return (RefreshRecyclerImageBinding)ViewDataBinding.bind(component, view, R.layout.S);
    }
    public static RefreshRecyclerImageBinding bindView(@NonNull View view) {
        // Same as bindViewWithComponent with the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecyclerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates through inflateWithComponent, so the result has no parent and is not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecyclerImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean b) {
        // b becomes bAttachToParent. When it is false, parent is only passed along as the parent
        // argument and the root is not added to it.
        return inflateWithParentAndComponent(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static RefreshRecyclerImageBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bAttachToParent, @Nullable Object component) {
        // The return type of inflateInternal is generic and is inferred here, so no cast appears.
        return ViewDataBinding.inflateInternal(inflater, R.layout.S, parent, bAttachToParent, component);
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static RefreshRecyclerImageBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached tree whose root layout params are not
        // resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.S, (ViewGroup)null, false, component);
    }

}
