/*
 * Binds the view tree of layout R.layout.e to an object that exposes twelve of its views as final
 * fields, among them four DinEditText inputs and a Button. Both inflate paths end in
 * ViewDataBinding.inflateInternal, which builds the tree and returns the binding, while bind wraps
 * a tree that was inflated earlier. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.PingTextView;

public abstract class FormEditBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final DinTextView titleText;

  @NonNull
  public final DinEditText inputPhone;

  @NonNull
  public final DinEditText inputCode;

  @NonNull
  public final DinEditText inputPassword;

  @NonNull
  public final DinEditText inputConfirm;

  @NonNull
  public final DinTextView tipText;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final DinTextView submitHint;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final DinTextView footerText;

  /**
   * The views must be passed in field order, and each one is stored once and never reassigned,
   * since the fields are final.
   */
  protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, DinTextView titleText, DinEditText inputPhone, DinEditText inputCode,
      DinEditText inputPassword, DinEditText inputConfirm, DinTextView tipText,
      PingTextView pingText, TextView linkText, DinTextView submitHint, Button submitButton,
      DinTextView footerText) {
    // ViewDataBinding keeps the component and root view here; _localFieldCount is the number of
    // observable variables it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.inputPhone = inputPhone;
    this.inputCode = inputCode;
    this.inputPassword = inputPassword;
    this.inputConfirm = inputConfirm;
    this.tipText = tipText;
    this.pingText = pingText;
    this.linkText = linkText;
    this.submitHint = submitHint;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed on as is rather than being swapped for the default.
   */
  @NonNull
  @Deprecated
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.e, null, false, component);
  }

  public static FormEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an R.layout.e tree; the cast only narrows the result type.
    return (FormEditBinding)bind(component, view, R.layout.e);
  }
}
