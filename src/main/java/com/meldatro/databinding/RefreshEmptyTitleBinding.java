/*
 * Abstract data-binding class for layout R.layout.P2 with final fields for a SmartRefreshLayout, a
 * RecyclerView, and an empty-state LinearLayout plus TextView. Static bind and inflate overloads
 * all end in ViewDataBinding with R.layout.P2 and a cast to this type, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given. Its members mirror
 * RefreshEmptyListBinding name for name; only the layout resource differs.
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

public abstract class RefreshEmptyTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Same parameter list as RefreshEmptyListBinding's constructor; the fields are final, so these
   * four references stay fixed for the life of the binding.
   */
  protected RefreshEmptyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static RefreshEmptyTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshEmptyTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // R.layout.P2 and R.layout.p2 are separate resources told apart only by letter case; swapping
    // them here would bind the other layout under this type.
    return (RefreshEmptyTitleBinding)bind(component, view, R.layout.P2);
  }

  @NonNull
  public static RefreshEmptyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshEmptyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshEmptyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshEmptyTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshEmptyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefreshEmptyTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P2, null, false, component);
  }
}
