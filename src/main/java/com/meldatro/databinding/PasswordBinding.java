/*
 * Exposes the views of layout R.layout.I0: a BaseBar toolbar, two text views and two PasswordView
 * inputs. The wrapper is created either from a root view already on screen or by inflating the
 * layout. Component-less overloads forward with the default component. The deprecated ones call
 * into ViewDataBinding with the layout id and downcast.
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

public abstract class PasswordBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FakeBoldTextView boldTitle;

  /**
   * passwordInput and confirmInput share the PasswordView type, so only the field name tells them
   * apart. Swapping the two constructor arguments would compile and silently swap them.
   */
  @NonNull
  public final PasswordView passwordInput;

  @NonNull
  public final PasswordView confirmInput;

  protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, TextView titleText, FakeBoldTextView boldTitle,
      PasswordView passwordInput, PasswordView confirmInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.boldTitle = boldTitle;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }

  public static PasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting to PasswordBinding assumes the library's binding for R.layout.I0 has this type;
    // otherwise the cast throws ClassCastException.
    return (PasswordBinding)bind(component, view, R.layout.I0);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller must attach the resulting
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PasswordBinding)inflateInternal(inflater, R.layout.I0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PasswordBinding)inflateInternal(inflater, R.layout.I0, null, false, component);
  }
}
