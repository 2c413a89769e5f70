/*
 * Creates bindings for R.layout.empty_layout, either by inflating the layout or by wrapping a view
 * already inflated from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the ones that take it, and only those call ViewDataBinding. No
 * view fields are declared, so callers reach the layout's views through the binding's root.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  /**
   * Only a concrete subclass can call this, since the class is abstract; the arguments pass
   * straight to ViewDataBinding.
   */
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.empty_layout);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller still has to add
    // to a parent.
    return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout, null, false, component);
  }
}
