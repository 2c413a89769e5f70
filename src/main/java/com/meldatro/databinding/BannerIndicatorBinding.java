/*
 * Abstract data-binding class for layout R.layout.c1 that exposes its CoolIndicator and
 * FrameLayout as final fields. Every static bind and inflate overload ends in one of two
 * ViewDataBinding calls, bind(component, view, layout) or inflateInternal, passing R.layout.c1 and
 * casting the result back to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CoolIndicator;

public abstract class BannerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final FrameLayout container;

  /**
   * Java requires the super call first; both fields are final, so each is set here exactly once
   * and cannot be replaced later.
   */
  protected BannerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoolIndicator indicator, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.container = container;
  }

  public static BannerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BannerIndicatorBinding)bind(component, view, R.layout.c1);
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BannerIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached, and the
    // caller must add the root view to a parent itself.
    return (BannerIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c1, null, false, component);
  }
}
