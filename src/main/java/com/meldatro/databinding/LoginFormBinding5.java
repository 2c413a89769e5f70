/*
 * Binds the login_form layout to six typed fields: an account input, a password input, a remember
 * check box, title and subtitle texts, and a toolbar. The three custom widget types come from the
 * views package, and this class only stores the references passed to its constructor. Inflation
 * and binding both run through ViewDataBinding with R.layout.login_form. The component defaults to
 * DataBindingUtil.getDefaultComponent() whenever the caller leaves it out.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

public abstract class LoginFormBinding5 extends ViewDataBinding {
  @NonNull
  public final AccountView accountInput;

  @NonNull
  public final PasswordView passwordInput;

  @NonNull
  public final CheckBox rememberBox;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BaseBar toolbar;

  protected LoginFormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BaseBar toolbar, @NonNull CheckBox rememberBox,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull PasswordView passwordInput, @NonNull AccountView accountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.rememberBox = rememberBox;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginFormBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated views get no layout parameters from a parent; passing the
    // intended parent with attachToRoot false keeps those parameters without adding the view.
    return (LoginFormBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.login_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoginFormBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.login_form, null, false, component);
  }

  public static LoginFormBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBinding5 bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated login_form layout and wraps that hierarchy
    // instead of inflating a new one.
    return (LoginFormBinding5)ViewDataBinding.bind(component, view, R.layout.login_form);
  }
}
