/*
 * Wraps layout resource w0 and supplies static factories that inflate w0 or bind a view already
 * inflated from it. Short overloads fill in DataBindingUtil.getDefaultComponent() and then call
 * the deprecated overloads, which pass w0 to ViewDataBinding.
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

/**
 * Holds the single BackStatusBinding of layout w0. The field is final and set once.
 */
public abstract class TitleBarBinding3 extends ViewDataBinding {
  // views
  @NonNull
  public final BackStatusBinding titleBar;

  /**
   * Only the nested binding is kept here; the component, root and field count go to
   * ViewDataBinding unchanged.
   */
  protected TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BackStatusBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If no default component was registered with DataBindingUtil, null is passed, which the
    // @Nullable parameter of the four-argument overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TitleBarBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.w0, root, attachToRoot, bindingComponent);
  }

  public static TitleBarBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for layout w0 on a view that already exists, instead of inflating a new
    // one.
    return (TitleBarBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.w0);
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates w0 detached, with a null parent and attachToRoot false.
    return (TitleBarBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.w0, null, false, bindingComponent);
  }
}
