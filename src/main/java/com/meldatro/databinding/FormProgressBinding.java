/*
 * Exposes the six views of the R.layout.b7 layout (four text views, an edit field and a progress
 * bar) as final fields. Instances come from inflating that layout or from binding a view that
 * already contains it. The entry points without a component resolve DataBindingUtil's default
 * component first. They then delegate to the overloads that take a component, which call
 * ViewDataBinding with the b7 id and cast the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class FormProgressBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final EditText inputField;

  @androidx.annotation.NonNull
  public final ProgressBar loadingBar;

  @androidx.annotation.NonNull
  public final TextView submitText;

  /**
   * Argument order matches field order, and a subclass must pass each view in this sequence. The
   * four TextView parameters share a type, so swapping two of them still compiles but points those
   * fields at the wrong widgets.
   */
  protected FormProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView hintText, EditText inputField,
      ProgressBar loadingBar, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.loadingBar = loadingBar;
    this.submitText = submitText;
  }

  public static FormProgressBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormProgressBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FormProgressBinding)ViewDataBinding.bind(component, view, R.layout.b7);
  }

  @androidx.annotation.NonNull
  public static FormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FormProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters. With
    // attachToRoot true, the inflated view is also added to it, following LayoutInflater's rules.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FormProgressBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The component, when present, reaches the binding so it can supply the adapter instances used
    // by the layout's binding expressions.
    return (FormProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b7, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FormProgressBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (FormProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b7, null, false, component);
  }
}
