/*
 * Wraps the layout R.layout.N0, exposing a LinearLayout, a RecyclerView, a SmartRefreshLayout and
 * a TextView, plus a nested BackStatusBinding for one part of the layout. The static factories
 * either bind an existing view or inflate the layout through ViewDataBinding. Those without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * variants, which cast the result to this type.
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

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Held as a binding object rather than a View, so the views under it are reached through this
   * field's own members.
   */
  @NonNull
  public final BackStatusBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, BackStatusBinding headerView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    // After the base setup, the nested binding is stored like any view field. It is passed in
    // already built rather than created here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static RefreshRecyclerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for this view is not of this
    // type.
    return (RefreshRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.N0);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (RefreshRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached root that the caller must attach.
    return (RefreshRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N0, null, false, component);
  }
}
