/*
 * Wraps one layout whose parts are a nested EmptyStateBinding, a RecyclerView and a
 * SmartRefreshLayout, exposing them as final fields. headerBar is itself a binding rather than a
 * View, so its views are reached through that nested binding. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with a single layout id. The component
 * defaults when the caller does not give one.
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

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The nested binding arrives already built and is stored as is. This class does not create it.
   */
  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding headerBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Four-argument form. Every other inflate overload here ends up in this call or in the
    // two-argument one below, and both use the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.B2, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.B2, null, false, component);
  }

  /**
   * Default-component shortcut for the two-argument bind below.
   */
  public static RefreshListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (RefreshListBinding2)ViewDataBinding.bind(component, view, R.layout.B2);
  }
}
