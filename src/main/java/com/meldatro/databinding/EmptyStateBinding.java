/*
 * Keeps typed references to the two views of layout R.layout.h2, a LinearLayout and a TextView,
 * and offers static factories that either bind an already inflated view or inflate the layout
 * first. Each overload without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to a deprecated overload, so every path ends in ViewDataBinding.bind or
 * inflateInternal with the same layout id.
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

import com.meldatro.R;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentText = contentText;
  }

  public static EmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being an EmptyStateBinding, so
    // the view passed in must be the root of that layout.
    return (EmptyStateBinding)ViewDataBinding.bind(component, view, R.layout.h2);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (EmptyStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, LayoutInflater builds no LayoutParams for the
    // root, which stays detached until a caller adds it to a container.
    return (EmptyStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h2, null, false, component);
  }
}
