/*
 * Collects a bar, a nested EmptyStateBinding, a RecyclerView and a SmartRefreshLayout from one
 * data-bound layout into final fields. Static factories build the binding for layout T0, either by
 * binding an existing root through ViewDataBinding.bind or by inflating through inflateInternal,
 * and cast to this type. The nested header is held as a binding object, not a View; its root is
 * reached with header.getRoot().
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

public abstract class RecyclerRefreshBinding3 extends ViewDataBinding {
  @NonNull
  public final BaseBar bar;

  /**
   * header is a nested EmptyStateBinding. Reach its views through it rather than looking them up
   * under this root.
   */
  @NonNull
  public final EmptyStateBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores header as the binding object it receives; like the views, it is not checked for null.
   */
  protected RecyclerRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar bar, EmptyStateBinding header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RecyclerRefreshBinding3 bind(@NonNull View view) {
    // Looks up the default component now and forwards to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBinding3 bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // DataBindingUtil builds the T0 binding, nested header included, from the given root; the cast
    // assumes this class.
    return (RecyclerRefreshBinding3)bind(bindingComponent, view, R.layout.T0);
  }

  @NonNull
  public static RecyclerRefreshBinding3 inflate(@NonNull LayoutInflater inflater) {
    // inflate leads to inflateWithComponent and then to inflateInternal, with null parent and
    // false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding3 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaves parent and attachToParent as the caller gave them and adds only the default
    // component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerRefreshBinding3 inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the inflated root to parent right away.
    return (RecyclerRefreshBinding3)inflateInternal(inflater, R.layout.T0, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RecyclerRefreshBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root element's layout_ attributes from T0 are not kept.
    return (RecyclerRefreshBinding3)inflateInternal(inflater, R.layout.T0, null, false, bindingComponent);
  }
}
