/*
 * Single-view wrapper over layout R.layout.i2 that holds one PanKouView3 reference, so callers
 * reach it without findViewById. The short bind and inflate overloads add the default component.
 * The deprecated long ones perform the work and cast the result.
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

import views.PanKouView3;

public abstract class PanKouBinding extends ViewDataBinding {
  @NonNull
  public final PanKouView3 panKouView;

  /**
   * ViewDataBinding records the component, root and local field count first; then the one child
   * reference is stored, and nothing else is initialised here.
   */
  protected PanKouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanKouView3 panKouView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panKouView = panKouView;
  }

  public static PanKouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanKouBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever the library builds for R.layout.i2, cast to this type; a
    // result of any other type makes the cast throw.
    return (PanKouBinding)bind(component, view, R.layout.i2);
  }

  @NonNull
  public static PanKouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanKouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanKouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PanKouBinding)inflateInternal(inflater, R.layout.i2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PanKouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PanKouBinding)inflateInternal(inflater, R.layout.i2, null, false, component);
  }
}
