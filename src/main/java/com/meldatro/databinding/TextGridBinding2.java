/*
 * Abstract data binding for layout R.layout.e7 that exposes four TextViews as public final fields.
 * Static factories return an instance either by wrapping an existing view tree through
 * ViewDataBinding.bind or by inflating one through ViewDataBinding.inflateInternal. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts,
 * so both forms end in the same library call with the same layout id.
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

public abstract class TextGridBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the four
   * TextViews from the concrete subclass in the order given.
   */
  protected TextGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public static TextGridBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextGridBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout e7, since bind returns the binding
    // class for that layout.
    return (TextGridBinding2)ViewDataBinding.bind(component, view, R.layout.e7);
  }

  @NonNull
  public static TextGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextGridBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextGridBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false the parent only provides the root's layout params; if true the
    // root is added to the parent as well.
    return (TextGridBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.e7, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TextGridBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root has no parent layout params and stays detached until the caller
    // adds it.
    return (TextGridBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.e7, null, false, component);
  }
}
