/*
 * Abstract data-binding class for layout R.layout.C2 that keeps a SmartRefreshLayout, a
 * RecyclerView and a headerView of type EmptyStateBinding as final fields. Static bind targets a
 * view already built from R.layout.C2, while static inflate builds one through
 * ViewDataBinding.inflateInternal, and both cast the result to this type. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshRecyclerBinding5 extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected RefreshRecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding headerView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Base setup runs first; headerView is a EmptyStateBinding, not a View, and is stored like
    // the widgets.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshRecyclerBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBinding5 bind(@NonNull View view,
      @Nullable Object component) {
    // Passes component first and view second to ViewDataBinding's protected bind, the reverse of
    // this method's own parameter order.
    return (RefreshRecyclerBinding5)bind(component, view, R.layout.C2);
  }

  @NonNull
  public static RefreshRecyclerBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshRecyclerBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the inflated tree to root as it is created;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshRecyclerBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.C2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefreshRecyclerBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.C2, null, false, component);
  }
}
