/*
 * Pairs an indicator view with a FrameLayout from one data-bound layout and exposes both as final
 * typed fields. Instances come only from the static factories, which either bind an existing root
 * view or inflate layout t2 and cast the result to this type. The two plain entry points fill in
 * DataBindingUtil's default binding component, and the deprecated overloads let the caller pass a
 * component of their own.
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

public abstract class IndicatorFrameBinding extends ViewDataBinding {
  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the two
   * views; the views themselves are not checked for null.
   */
  protected IndicatorFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoolIndicator indicator, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.frameLayout = frameLayout;
  }

  public static IndicatorFrameBinding bind(@NonNull View view) {
    // Delegates to bindWithComponent with whatever default component is installed at this moment.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorFrameBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Layout id t2 tells DataBindingUtil which binding to build for the given root; the cast
    // assumes it is this class.
    return (IndicatorFrameBinding)bind(bindingComponent, view, R.layout.t2);
  }

  @NonNull
  public static IndicatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorFrameBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and attach flag pass through untouched; only the component is filled in here.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndicatorFrameBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true the inflated root is added to parent, so the caller must not add
    // it again.
    return (IndicatorFrameBinding)inflateInternal(inflater, R.layout.t2, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IndicatorFrameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A parentless inflate: the root's layout_ attributes from t2 are not kept.
    return (IndicatorFrameBinding)inflateInternal(inflater, R.layout.t2, null, false, bindingComponent);
  }
}
