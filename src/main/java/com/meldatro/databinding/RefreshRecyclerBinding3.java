/*
 * Keeps typed references to a RecyclerView and a SmartRefreshLayout from one inflated layout.
 * There are two entry families. inflate builds a new view tree through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing tree through
 * ViewDataBinding.bind. In each family, the overload without a component calls its sibling with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RefreshRecyclerBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Captures only two views, and sets each one once here.
   */
  protected RefreshRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshRecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this reaches the detached two-argument inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.b3, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshRecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this when a parent ViewGroup is available, so the layout root's params can be generated
    // against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.b3, null, false, component);
  }

  public static RefreshRecyclerBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if ViewDataBinding returns a binding of this class for the given layout
    // id.
    return (RefreshRecyclerBinding3)ViewDataBinding.bind(component, view, R.layout.b3);
  }
}
