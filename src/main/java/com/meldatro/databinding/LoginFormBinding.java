/*
 * Exposes fourteen views of the login_form layout as final references. Its factories either
 * inflate that layout or bind to a view already inflated from it, and all of them end in
 * ViewDataBinding with R.layout.login_form. The binding holds only references; entered text and
 * checked state stay in the views themselves, so code reads them there when it needs them.
 * Overloads that lack a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.PasswordView;
import views.PhoneView;
import views.skinView.SkinSmartLoadingView;

public abstract class LoginFormBinding extends ViewDataBinding {

  @NonNull public final TextView actionText;

  /**
   * Nothing here caches the checked state, so read agreeCheckBox.isChecked() at the moment the
   * value matters.
   */
  @NonNull public final CheckBox agreeCheckBox;

  @NonNull public final TextView codeText;

  @NonNull public final FrameLayout contentLayout;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final DinEditText input;

  @NonNull public final ImageView iconImage;

  @NonNull public final FrameLayout footerLayout;

  @NonNull public final SkinSmartLoadingView loadingView;

  @NonNull public final TextView noteText;

  @NonNull public final PasswordView passwordView;

  @NonNull public final PhoneView phoneView;

  @NonNull public final BaseBar toolbar;

  @NonNull public final TextView titleText;

  /**
   * Views are matched by position, not by name. Four TextView parameters and two FrameLayout
   * parameters share a type, so a swap among them compiles and binds the wrong view. The super
   * call comes first and stores the root view.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, DinEditText input, TextView actionText, ImageView iconImage,
      SkinSmartLoadingView loadingView, FrameLayout contentLayout, TextView codeText,
      CheckBox agreeCheckBox, TextView noteText, FrameLayout footerLayout, TextView titleText,
      PasswordView passwordView, PhoneView phoneView, LinearLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.input = input;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.codeText = codeText;
    this.agreeCheckBox = agreeCheckBox;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.passwordView = passwordView;
    this.phoneView = phoneView;
    this.formLayout = formLayout;
  }

  /**
   * Inflates with no parent and attachToRoot false, so getRoot() stays detached until the caller
   * places it, for example with setContentView.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent given, its LayoutParams apply to the root. Pass attachToRoot false when the
   * parent will add the view itself, as RecyclerView and fragment containers do.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFormBinding>inflateInternal(inflater, R.layout.login_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached from inflate(inflater) with the default component, a null root and attachToRoot
    // false.
    return ViewDataBinding.<LoginFormBinding>inflateInternal(inflater, R.layout.login_form, null, false, component);
  }

  /**
   * Wraps a view already inflated from login_form without inflating it again; the cast assumes the
   * view came from that layout.
   */
  public static LoginFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFormBinding)ViewDataBinding.bind(component, view, R.layout.login_form);
  }
}
