/*
 * Binds R.layout.recycler_refresh2 to three final fields: an included EmptyStateBinding, a
 * RecyclerView and a SmartRefreshLayout. Its static bind and inflate overloads pass that layout id
 * to ViewDataBinding's bind or inflateInternal and cast the result. The component-free overloads
 * first fill in DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {
  /**
   * The included layout is held as its own EmptyStateBinding, the same type RecyclerBinding uses,
   * so code handling the empty state can take either binding's includedBinding.
   */
  @NonNull
  public final EmptyStateBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding includedBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // Stores the three views after ViewDataBinding has taken the component, the root and the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RecyclerRefreshBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.recycler_refresh2 for the cast to hold.
    return (RecyclerRefreshBinding2)bind(component, view, R.layout.recycler_refresh2);
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerRefreshBinding2)inflateInternal(inflater, R.layout.recycler_refresh2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached.
    return (RecyclerRefreshBinding2)inflateInternal(inflater, R.layout.recycler_refresh2, null, false, component);
  }
}
