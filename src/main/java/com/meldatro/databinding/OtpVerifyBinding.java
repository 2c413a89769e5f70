/*
 * Exposes four views of layout R.layout.e1 as final fields of a binding object: a BaseBar, a
 * SkinOtpView and two TextViews. Inflating goes through ViewDataBinding.inflateInternal, and
 * adopting an existing tree goes through ViewDataBinding.bind. The overloads that get no component
 * fill in the default one.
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

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinOtpView;

public abstract class OtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SkinOtpView skinOtpView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  protected OtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, SkinOtpView skinOtpView, TextView hintText, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.skinOtpView = skinOtpView;
    this.hintText = hintText;
    this.timerText = timerText;
  }

  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument overload with a null root, attachToRoot false and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.e1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.e1, null, false, component);
  }

  public static OtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an R.layout.e1 inflation; the cast returns it as this class.
    return (OtpVerifyBinding)bind(component, view, R.layout.e1);
  }
}
