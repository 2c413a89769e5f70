/*
 * Exposes six child views of one layout as typed final fields: two plain TextViews for title and
 * sides plus a third, a DinTextView, a CircleProgressView and a FrameLayout. Callers get instances
 * through the static factories. Each factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one layout id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CircleProgressView;
import views.DinTextView;

public abstract class CircleProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final DinTextView numberText;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. Each of the six view arguments is
   * stored in its own final field.
   */
  protected CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, DinTextView numberText, CircleProgressView progressView,
      FrameLayout progressContainer, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.numberText = numberText;
    this.progressView = progressView;
    this.progressContainer = progressContainer;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate below, so the result is a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v7, root, attachToRoot, component);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in. Use this overload when
    // a parent ViewGroup is known, so its layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v7, null, false, component);
  }

  /**
   * Delegates with the default component. The view passed in must already be the root of this
   * layout.
   */
  public static CircleProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (CircleProgressBinding)ViewDataBinding.bind(component, view, R.layout.v7);
  }
}
