/*
 * Holds typed, final references to the views of one form layout: a toolbar, account and password
 * views, an agreement check box and two text views. The static methods inflate that layout or
 * attach to an existing view tree of it. They all go through the base class's bind or
 * inflateInternal with one layout id, so any entry point yields the same view set.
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

public abstract class LoginFormBinding3 extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final AccountView accountView;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final BaseBar toolbar;

  /**
   * The toolbar comes first and the account view last, unlike the field order; subclasses must
   * keep to this order, because the two text views share a type and could be swapped unnoticed.
   */
  protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, CheckBox agreeCheckBox, TextView hintText, TextView linkText,
      PasswordView passwordView, AccountView accountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.hintText = hintText;
    this.linkText = linkText;
    this.accountView = accountView;
    this.passwordView = passwordView;
    this.toolbar = toolbar;
  }

  public static LoginFormBinding3 bind(@NonNull View root) {
    // Uses DataBindingUtil's default component, which may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBinding3 bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The result is cast to this type; a root that belongs to another layout cannot produce this
    // binding.
    return (LoginFormBinding3) bind(bindingComponent, root, R.layout.c0);
  }

  @NonNull
  public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout parameters are not taken
    // from any parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root must then be non-null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LoginFormBinding3)inflateInternal(inflater, R.layout.c0,
                  null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LoginFormBinding3)inflateInternal(inflater, R.layout.c0, root, attachToRoot, bindingComponent);
  }
}
