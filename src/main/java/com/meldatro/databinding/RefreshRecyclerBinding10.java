/*
 * Exposes a LinearLayout, a RecyclerView and a SmartRefreshLayout from
 * R.layout.refresh_recycler_10 as final fields set once by the constructor. Bindings come from the
 * static factories: bind wraps a view already inflated from the layout, and inflate creates one.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshRecyclerBinding10 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout headerLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three view parameters have distinct types, so a misplaced argument fails to compile rather
   * than binding the wrong view.
   */
  protected RefreshRecyclerBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshRecyclerBinding10 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RefreshRecyclerBinding10#bind(android.view.View)}
   */
  @Deprecated
  public static RefreshRecyclerBinding10 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // If the returned binding belongs to an unrelated class, this cast throws ClassCastException.
    return (RefreshRecyclerBinding10)ViewDataBinding.bind(component, view, R.layout.refresh_recycler_10);
  }

  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding10 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding10 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters to the inflated view, and it also receives the view as a
    // child when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RefreshRecyclerBinding10#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding10 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (RefreshRecyclerBinding10)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_recycler_10, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RefreshRecyclerBinding10#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding10 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses null for root and false for attachToRoot, so the caller must add the returned root view
    // to a container.
    return (RefreshRecyclerBinding10)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_recycler_10, null, false, component);
  }
}
