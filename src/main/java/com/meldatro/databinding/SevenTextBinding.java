/*
 * Exposes the seven TextViews of R.layout.seven_text as final fields set once in the constructor.
 * The bind overloads wrap an existing root view and the inflate overloads create one; all end in
 * ViewDataBinding.bind or inflateInternal with that layout id and a cast. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class SevenTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * All seven view parameters are TextViews matched by position, so swapping two still compiles
   * but points fields at the wrong views.
   */
  protected SevenTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public static SevenTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SevenTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root view of an inflated R.layout.seven_text, as the result is cast to
    // SevenTextBinding.
    return (SevenTextBinding)bind(component, view, R.layout.seven_text);
  }

  @NonNull
  public static SevenTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SevenTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for the
    // new view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SevenTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SevenTextBinding)inflateInternal(inflater, R.layout.seven_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SevenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SevenTextBinding)inflateInternal(inflater, R.layout.seven_text, null, false, component);
  }
}
