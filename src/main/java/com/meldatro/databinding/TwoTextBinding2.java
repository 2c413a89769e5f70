/*
 * Exposes the two TextViews of R.layout.two_text2 as final fields. Its static bind and inflate
 * overloads pass that layout id to ViewDataBinding's bind or inflateInternal and cast the result;
 * overloads without a component first fetch DataBindingUtil.getDefaultComponent().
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

public abstract class TwoTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * textView1 and textView2 share a type and are assigned by position, so swapped arguments would
   * compile but bind the wrong views.
   */
  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  public static TwoTextBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Needs the root view of an inflated R.layout.two_text2 for the cast to succeed.
    return (TwoTextBinding2)bind(component, view, R.layout.two_text2);
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TwoTextBinding2)inflateInternal(inflater, R.layout.two_text2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return (TwoTextBinding2)inflateInternal(inflater, R.layout.two_text2, null, false, component);
  }
}
