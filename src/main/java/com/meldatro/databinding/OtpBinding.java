/*
 * Wraps the otp_input layout and holds only a SkinOtpView and a message TextView. The layout name
 * differs from the class name: every factory method here passes R.layout.otp_input to the base
 * class.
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

import views.skinView.SkinOtpView;

public abstract class OtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final SkinOtpView otpView;

  /**
   * Views are passed with the OTP view first and the message view second, the reverse of the field
   * declarations; the base constructor runs first with the component, root and observed-field
   * count.
   */
  protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull SkinOtpView otpView, @NonNull TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpView = otpView;
    this.messageView = messageView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.otp_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return (OtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.otp_input, null, false, component);
  }

  public static OtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (OtpBinding)ViewDataBinding.bind(component, view, R.layout.otp_input);
  }
}
