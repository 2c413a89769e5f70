/*
 * Abstract data-binding class for layout R.layout.p0 holding final references to a BaseBar, a
 * FakeBoldTextView title, a PasswordView and two TextViews. The bind overloads attach to views
 * already inflated from R.layout.p0, while the inflate overloads create them through
 * ViewDataBinding.inflateInternal. Either way the result is cast to this type, and calls that omit
 * a binding component use DataBindingUtil.getDefaultComponent().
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
import views.FakeBoldTextView;
import views.PasswordView;

public abstract class PasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final FakeBoldTextView titleText;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final TextView tipText;

  /**
   * Calls super before assigning, as Java requires; each argument maps one-to-one onto the field
   * of the same name, and _localFieldCount is passed through untouched.
   */
  protected PasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, TextView forgotText, FakeBoldTextView titleText, PasswordView passwordView,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.forgotText = forgotText;
    this.titleText = titleText;
    this.passwordView = passwordView;
    this.tipText = tipText;
  }

  public static PasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PasswordLoginBinding)bind(component, view, R.layout.p0);
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the four-argument overload, the only one in this
    // class that forwards root and attachToRoot to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PasswordLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PasswordLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p0, null, false, component);
  }
}
