/*
 * Gives typed, final access to a BaseBar, a TextView, an EmailView and an AccountView from layout
 * resource J. It also offers static factories that either inflate J or wrap a view already
 * inflated from it. The shorthand overloads add DataBindingUtil.getDefaultComponent() and then
 * call the deprecated overloads, which pass J to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Because the class is abstract, each factory returns the concrete binding
 * the data binding library builds for J, cast to this type.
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
import views.EmailView;

public abstract class EmailAccountBinding extends ViewDataBinding {
  // views
  @NonNull                  public final BaseBar titleBar;
  @NonNull                  public final TextView messageText;
  @NonNull                  public final EmailView emailView;
  @NonNull                  public final AccountView accountView;

  protected EmailAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      TextView messageText, EmailView emailView, AccountView accountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.messageText = messageText;
    this.emailView = emailView;
    this.accountView = accountView;
  }

  @NonNull
  public static EmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false. The layout's root therefore gets no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EmailAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.J, root, attachToRoot, bindingComponent);
  }

  public static EmailAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view instead of inflating one; the view must be the root of a J layout for
    // the library's mapping to line up.
    return (EmailAccountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.J);
  }

  @NonNull
  @Deprecated
  public static EmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EmailAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.J, null, false, bindingComponent);
  }
}
