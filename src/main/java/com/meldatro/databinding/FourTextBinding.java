/*
 * Gives typed access to the four TextViews of R.layout.four_text through final fields set once in
 * the constructor. Every static factory ends in a ViewDataBinding helper, bind or inflateInternal,
 * called with that layout id, and casts the result to this type. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking
 * ones.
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

public abstract class FourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding first,
   * then stores the views; the class is abstract, so only a subclass reaches this.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public static FourTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.four_text, since the result is cast to
    // FourTextBinding.
    return (FourTextBinding)bind(component, view, R.layout.four_text);
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FourTextBinding)inflateInternal(inflater, R.layout.four_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, for the caller to add
    // later.
    return (FourTextBinding)inflateInternal(inflater, R.layout.four_text, null, false, component);
  }
}
