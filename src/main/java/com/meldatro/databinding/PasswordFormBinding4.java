/*
 * Gives typed access to the views of layout resource J0: a BaseBar, two TextViews, an AccountView
 * and three PasswordView fields for old, new and confirm. Static factories either inflate J0 or
 * bind a view already inflated from it. The short forms add DataBindingUtil.getDefaultComponent()
 * and then call the deprecated overloads that reach ViewDataBinding. All fields are final and set
 * only in the protected constructor, so the view references never change for the life of the
 * binding.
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

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

public abstract class PasswordFormBinding4 extends ViewDataBinding {
  // views
  @NonNull                  public final BaseBar titleBar;
  @NonNull                  public final TextView tvTitle;
  @NonNull                  public final TextView tvSubtitle;
  @NonNull                  public final AccountView accountView;
  @NonNull                  public final PasswordView passwordOld;
  @NonNull                  public final PasswordView passwordNew;
  @NonNull                  public final PasswordView passwordConfirm;

  /**
   * Arguments arrive in field order. Since the three PasswordView arguments share a type, swapping
   * passwordNew and passwordConfirm would still compile and would silently cross the two fields.
   */
  protected PasswordFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      TextView tvTitle, TextView tvSubtitle, AccountView accountView, PasswordView passwordOld,
      PasswordView passwordNew, PasswordView passwordConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.accountView = accountView;
    this.passwordOld = passwordOld;
    this.passwordNew = passwordNew;
    this.passwordConfirm = passwordConfirm;
  }

  @NonNull
  public static PasswordFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the library adds the inflated tree under root, but the returned
    // binding still refers to the layout's own root view, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordFormBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PasswordFormBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.J0, root, attachToRoot, bindingComponent);
  }

  public static PasswordFormBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordFormBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PasswordFormBinding4)ViewDataBinding.bind(bindingComponent, view, R.layout.J0);
  }

  @NonNull
  @Deprecated
  public static PasswordFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the layout's root has no
    // parent-derived layout params until it is added somewhere.
    return (PasswordFormBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.J0, null, false, bindingComponent);
  }
}
