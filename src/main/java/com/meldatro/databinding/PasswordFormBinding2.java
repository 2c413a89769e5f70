/*
 * Abstract data binding for layout R.layout.D6 that exposes two plain TextViews, a
 * FakeBoldTextView and a PasswordView from the views package as public final fields. Instances
 * come from static factories: bind wraps an existing view tree and the inflate variants create one
 * with ViewDataBinding.inflateInternal. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one, and all of them
 * use the same layout id.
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

import views.FakeBoldTextView;
import views.PasswordView;

public abstract class PasswordFormBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FakeBoldTextView boldTitleText;

  @NonNull
  public final PasswordView passwordInput;

  /**
   * Sends the component, root and local field count to ViewDataBinding and stores the four views
   * given by the concrete subclass.
   */
  protected PasswordFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView hintText, FakeBoldTextView boldTitleText,
      PasswordView passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.hintText = hintText;
    this.boldTitleText = boldTitleText;
    this.passwordInput = passwordInput;
  }

  public static PasswordFormBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordFormBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Casting to this type works only when the view belongs to layout D6, since bind returns the
    // binding class for that layout.
    return (PasswordFormBinding2)ViewDataBinding.bind(component, view, R.layout.D6);
  }

  @NonNull
  public static PasswordFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordFormBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordFormBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false the parent is used only for the root's layout params; when it
    // is true the root is also added to the parent.
    return (PasswordFormBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.D6, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PasswordFormBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is inflated without layout params and is not attached to
    // anything.
    return (PasswordFormBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.D6, null, false, component);
  }
}
