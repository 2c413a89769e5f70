/*
 * Binds the layout R.layout.A to three views held as final fields: a BaseBar toolbar, a
 * RecyclerView and a SmartRefreshLayout. Callers either wrap an existing view with bind or create
 * the layout with one of the inflate forms. The forms without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated variants that do the work.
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

import views.BaseBar;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // super receives the component and root before the three views are stored, as Java requires,
    // and _localFieldCount is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the result of ViewDataBinding.bind cast to this type, so a binding of another type
    // raises ClassCastException.
    return (RefreshListBinding)ViewDataBinding.bind(component, view, R.layout.A);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params unless attachToParent is true, in which case the root
    // is also added to it.
    return (RefreshListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefreshListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A, null, false, component);
  }
}
