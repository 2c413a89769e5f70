/*
 * Abstract data-binding class for layout R.layout.p2 that exposes a SmartRefreshLayout, a
 * RecyclerView, and an empty-state LinearLayout with its TextView as final fields. Both the bind
 * and inflate families pass R.layout.p2 to ViewDataBinding and cast the result to this type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 * RefreshEmptyTitleBinding declares the same four fields with the same types but binds R.layout.P2
 * instead, so choosing between the two classes means choosing the layout.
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

public abstract class RefreshEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  protected RefreshEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static RefreshEmptyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshEmptyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this only on a view inflated from R.layout.p2; the cast is to this class even though
    // RefreshEmptyTitleBinding has an identical field set.
    return (RefreshEmptyListBinding)bind(component, view, R.layout.p2);
  }

  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshEmptyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: with a null root and attachToRoot false, the caller adds the root
    // view to a parent.
    return (RefreshEmptyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p2, null, false, component);
  }
}
