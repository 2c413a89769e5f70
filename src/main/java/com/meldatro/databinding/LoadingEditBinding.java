/*
 * Abstract data binding for layout R.layout.M7 that keeps six of its views as public final fields:
 * an EditText, a ProgressBar and four TextViews. Its static factories either wrap a view tree that
 * already exists with ViewDataBinding.bind or inflate a fresh one with
 * ViewDataBinding.inflateInternal. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts, so every route
 * reaches the library with the same layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class LoadingEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView submitText;

  /**
   * Passes the first three arguments up to ViewDataBinding and stores the views that a concrete
   * subclass supplies, in the order given.
   */
  protected LoadingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView labelText, TextView tipText, EditText inputEdit,
      ProgressBar loadingBar, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.labelText = labelText;
    this.tipText = tipText;
    this.inputEdit = inputEdit;
    this.loadingBar = loadingBar;
    this.submitText = submitText;
  }

  public static LoadingEditBinding bind(@NonNull View view) {
    // Uses the default component, so this call gives the same result as bindWithComponent with
    // DataBindingUtil.getDefaultComponent().
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingEditBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout M7, because ViewDataBinding.bind returns
    // the binding class that belongs to that layout.
    return (LoadingEditBinding)ViewDataBinding.bind(component, view, R.layout.M7);
  }

  @NonNull
  public static LoadingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingEditBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingEditBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LoadingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M7, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoadingEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false leave the inflated root without parent layout params
    // and outside any hierarchy until the caller adds it.
    return (LoadingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M7, null, false, component);
  }
}
