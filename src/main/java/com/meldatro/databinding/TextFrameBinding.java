/*
 * Binds R.layout.V3 to two fields, an AppCompatTextView and a FrameLayout, set once in the
 * protected constructor. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.V3 and return the result
 * as this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class TextFrameBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView rather than TextView, so AppCompat text methods are usable without
   * a cast.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final FrameLayout frameContainer;

  protected TextFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root immediately; with false, a non-null root
    // supplies only layout parameters.
    return ViewDataBinding.<TextFrameBinding>inflateInternal(inflater, R.layout.V3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextFrameBinding>inflateInternal(inflater, R.layout.V3, null, false, component);
  }

  public static TextFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top view of an R.layout.V3 tree for the fields of the cast result to refer
    // to its children.
    return (TextFrameBinding) ViewDataBinding.bind(component, view, R.layout.V3);
  }
}
