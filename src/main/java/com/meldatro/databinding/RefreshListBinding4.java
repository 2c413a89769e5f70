/*
 * Holds typed, final references to the views of a refreshable list layout. These are a toolbar, a
 * pull-to-refresh container from the SmartRefresh library, a list and the binding of an included
 * empty-state layout. The static methods inflate the layout or bind an existing tree of it, and
 * all of them pass one layout id to the base class.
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

public abstract class RefreshListBinding4 extends ViewDataBinding {
  /**
   * The included layout is held as its own binding, so its views are reached through this field.
   */
  @NonNull
  public final EmptyStateBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseBar toolbar;

  /**
   * Subclasses must pass the toolbar, the included binding, the list and then the refresh layout,
   * in that order.
   */
  protected RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, EmptyStateBinding includedBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshListBinding4 bind(@NonNull View root) {
    // Looks up DataBindingUtil's default component, which may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding4 bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout id resolves to this binding type.
    return (RefreshListBinding4) bind(bindingComponent, root, R.layout.P);
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so no parent layout parameters apply to the root.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding4 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RefreshListBinding4)inflateInternal(inflater, R.layout.P,
                  null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding4 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RefreshListBinding4)inflateInternal(inflater, R.layout.P, root, attachToRoot, bindingComponent);
  }
}
