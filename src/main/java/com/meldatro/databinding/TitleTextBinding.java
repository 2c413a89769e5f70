/*
 * Binds the single TextView of R.layout.N3, reached through titleText, and offers inflate and bind
 * factories. The default-component variants forward to the ones taking a component, which call
 * ViewDataBinding with the N3 id and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class TitleTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * The view argument is stored once and stays fixed for the binding's lifetime; the other
   * arguments go to the base.
   */
  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static TitleTextBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleTextBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from N3.
    return (TitleTextBinding)ViewDataBinding.bind(component, view, R.layout.N3);
  }

  @androidx.annotation.NonNull
  public static TitleTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TitleTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TitleTextBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return (TitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N3, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TitleTextBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (TitleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N3, null, false, component);
  }
}
