/*
 * Keeps typed, non-null handles on five views of one data-bound layout: a bar, two text views, a
 * queue view and a refresh layout. Static factories either wrap a root view that is already
 * inflated or inflate the layout anew. Every factory ends in one of two ViewDataBinding helpers,
 * bind or inflateInternal, always with layout id g0, and casts the result back to this type. The
 * methods without a component argument only look up DataBindingUtil's default component and hand
 * off to the variants that take one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;
import views.QueueView;

public abstract class BarRefreshQueueBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar bar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DinTextView dinTextView;

  @NonNull
  public final QueueView queueView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected BarRefreshQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar bar, TextView textView, DinTextView dinTextView, QueueView queueView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.textView = textView;
    this.dinTextView = dinTextView;
    this.queueView = queueView;
    this.refreshLayout = refreshLayout;
  }

  public static BarRefreshQueueBinding bind(@NonNull View view) {
    // The default component is looked up on every call, so a component installed later with
    // DataBindingUtil.setDefaultComponent applies to bindings made after that.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarRefreshQueueBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // DataBindingUtil builds the binding for layout g0 from this root view, and the cast narrows
    // it to this type, so the view passed in has to be a root of that layout.
    return (BarRefreshQueueBinding)bind(bindingComponent, view, R.layout.g0);
  }

  @NonNull
  public static BarRefreshQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BarRefreshQueueBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as inflate, except that parent and attachToParent go through unchanged.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarRefreshQueueBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, parent only supplies layout params for the new root; with true,
    // the root is also added to parent.
    return (BarRefreshQueueBinding)inflateInternal(inflater, R.layout.g0, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BarRefreshQueueBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means LayoutInflater drops the layout_ attributes on the layout's root
    // element; use inflateWithParent when those sizes matter.
    return (BarRefreshQueueBinding)inflateInternal(inflater, R.layout.g0, null, false, bindingComponent);
  }
}
