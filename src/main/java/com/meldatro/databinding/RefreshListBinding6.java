/*
 * Binds the refresh_list layout: a toolbar, a content LinearLayout, a text view, a RecyclerView
 * and a SmartRefreshLayout. The fields are assigned once in the constructor and never change, so
 * callers may keep references to listView and refreshLayout for the binding's whole life. Both
 * inflate and bind forward R.layout.refresh_list and a binding component to ViewDataBinding.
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

import views.BaseBar;

public abstract class RefreshListBinding6 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Named emptyView, but this class sets no visibility on it or on listView; any switching between
   * the two is done by the code that uses the binding.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseBar toolbar;

  protected RefreshListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BaseBar toolbar, @NonNull LinearLayout contentLayout, @NonNull TextView emptyView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged; passing a parent with attachToRoot false
    // gives the list layout parameters from that parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshListBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefreshListBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list, null, false, component);
  }

  public static RefreshListBinding6 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding6 bind(@NonNull View view, @Nullable Object component) {
    return (RefreshListBinding6)ViewDataBinding.bind(component, view, R.layout.refresh_list);
  }
}
