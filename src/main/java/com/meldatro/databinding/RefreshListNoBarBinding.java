/*
 * Gives typed access to the views of layout R.layout.i1: a BaseBar toolbar, a LinearLayout, a
 * TextView, a RecyclerView and a SmartRefreshLayout. The binding comes either from attaching to an
 * inflated root or from inflating the layout itself. Overloads without a component pass the
 * default one on. The deprecated overloads pass the layout id to ViewDataBinding and downcast the
 * result. Its fields match the first five of RefreshListBinding13 by name and type, but the two
 * classes use different layout ids and one cannot stand in for the other.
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

public abstract class RefreshListNoBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The fields are final, so each reference is stored once here and never reassigned.
   */
  protected RefreshListNoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, LinearLayout listLayout, TextView emptyText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listLayout = listLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshListNoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListNoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for R.layout.i1 is of this type; any other type makes it
    // throw ClassCastException.
    return (RefreshListNoBarBinding)bind(component, view, R.layout.i1);
  }

  @NonNull
  public static RefreshListNoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListNoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListNoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshListNoBarBinding)inflateInternal(inflater, R.layout.i1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListNoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller decides where the root goes, for example by passing
    // binding.getRoot() to setContentView.
    return (RefreshListNoBarBinding)inflateInternal(inflater, R.layout.i1, null, false, component);
  }
}
