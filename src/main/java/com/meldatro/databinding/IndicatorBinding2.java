/*
 * Wraps layout R.layout.v0, exposing its frame, the nested header binding and a CoolIndicator
 * view. The wrapper is created either from an existing root view or by inflating the layout.
 * Overloads without a component resolve the default component and forward to the deprecated
 * variants, which do the actual bind or inflate and downcast the result.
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

public abstract class IndicatorBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /**
   * Binding of an included layout; its views are reached through header rather than through fields
   * declared here.
   */
  @NonNull
  public final BackStatusBinding header;

  @NonNull
  public final CoolIndicator indicator;

  protected IndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, BackStatusBinding header, CoolIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.header = header;
    this.indicator = indicator;
  }

  public static IndicatorBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (IndicatorBinding2)bind(component, view, R.layout.v0);
  }

  @NonNull
  public static IndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IndicatorBinding2)inflateInternal(inflater, R.layout.v0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached and without parent layout
    // parameters.
    return (IndicatorBinding2)inflateInternal(inflater, R.layout.v0, null, false, component);
  }
}
