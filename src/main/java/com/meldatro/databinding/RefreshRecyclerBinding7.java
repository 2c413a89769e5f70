/*
 * Provides the four views of R.layout.D2, a LinearLayout, a TextView, a RecyclerView and a
 * SmartRefreshLayout, as final fields filled once by the constructor. Callers obtain instances
 * through the static inflate and bind methods. These fall through to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with R.layout.D2, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class RefreshRecyclerBinding7 extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected RefreshRecyclerBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, TextView emptyText, RecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount sizes the superclass's table of observed variables, and this call must come
    // first because Java requires super before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshRecyclerBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) resolves to inflateInternal(inflater,
    // R.layout.D2, container, false, defaultComponent), so container shapes the root's layout
    // parameters but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshRecyclerBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshRecyclerBinding7>inflateInternal(inflater, R.layout.D2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefreshRecyclerBinding7>inflateInternal(inflater, R.layout.D2, null, false, component);
  }

  public static RefreshRecyclerBinding7 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBinding7 bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing R.layout.D2 tree: the fields of the cast result reference views already
    // inside view, and nothing new is inflated.
    return (RefreshRecyclerBinding7) ViewDataBinding.bind(component, view, R.layout.D2);
  }
}
