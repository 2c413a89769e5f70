/*
 * Gives typed access to three text views of the R.layout.c7 view tree. The static methods either
 * inflate that layout or attach to a root that is already inflated. Each route ends in a
 * ViewDataBinding call whose result is returned as this abstract type. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), so both paths meet at the two
 * deprecated methods.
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

public abstract class BoldTextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FakeBoldTextView boldText;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount is handed to
   * ViewDataBinding, which sizes its table of observed variables from it.
   */
  protected BoldTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FakeBoldTextView boldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.boldText = boldText;
  }

  @NonNull
  public static BoldTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoldTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, defaultComponent) and then
    // inflateInternal(inflater, R.layout.c7, null, false, component), which gives a detached tree
    // whose XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoldTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoldTextPairBinding>inflateInternal(inflater, R.layout.c7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BoldTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoldTextPairBinding>inflateInternal(inflater, R.layout.c7, null, false, component);
  }

  public static BoldTextPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoldTextPairBinding bind(@NonNull View view, @Nullable Object component) {
    return (BoldTextPairBinding) ViewDataBinding.bind(component, view, R.layout.c7);
  }
}
