/*
 * Wraps a view tree built from layout R.layout.E0 in an object whose final fields point straight
 * at nine of its views. The inflate overloads build the tree, and the bind overloads adopt a tree
 * that already exists. The overloads that take no component use DataBindingUtil's default
 * component, and the constructor stores the views it is handed.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.PasswordView;
import views.PhoneView;

/**
 * Abstract: callers get an instance from inflate or bind, not with new.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final PasswordView newPasswordView;

  @NonNull
  public final PasswordView confirmPasswordView;

  @NonNull
  public final PhoneView phoneView;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it as the number of observable variables
   * it can watch; the view arguments follow in field order.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, TextView labelText, EditText accountInput, EditText codeInput,
      TextView hintText, CheckBox agreeCheckBox, PasswordView newPasswordView,
      PasswordView confirmPasswordView, PhoneView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.labelText = labelText;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.hintText = hintText;
    this.agreeCheckBox = agreeCheckBox;
    this.newPasswordView = newPasswordView;
    this.confirmPasswordView = confirmPasswordView;
    this.phoneView = phoneView;
  }

  @NonNull
  public static AccountFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the root's layout_ attributes have no parent to turn them into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params and
    // leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.E0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.E0, null, false, component);
  }

  public static AccountFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from R.layout.E0; the cast narrows the general
    // binding to this class.
    return (AccountFormBinding)bind(component, view, R.layout.E0);
  }
}
