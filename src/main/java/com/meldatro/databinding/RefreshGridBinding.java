/*
 * Wraps layout R.layout.v2, which pairs a RecyclerView with a SmartRefreshLayout, and builds that
 * wrapper either from an existing view or by inflating the layout. The public overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads
 * that call ViewDataBinding and cast the result.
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

public abstract class RefreshGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nothing here connects the list to the refresh layout. Any adapter or refresh listener must be
   * set by the code that holds this binding.
   */
  protected RefreshGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefreshGridBinding)bind(component, view, R.layout.v2);
  }

  @NonNull
  public static RefreshGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so the library uses whatever component is
    // current at inflation time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshGridBinding)inflateInternal(inflater, R.layout.v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives the inflated root no parent and applies no layout parameters
    // from a container.
    return (RefreshGridBinding)inflateInternal(inflater, R.layout.v2, null, false, component);
  }
}
