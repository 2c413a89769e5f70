/*
 * Wraps the R.layout.fake_bold_text_4 layout, whose single exposed view is a FakeBoldTextView held
 * in boldText. Instances are obtained through the static bind and inflate overloads. Those without
 * a component argument look up DataBindingUtil's default component and delegate to the deprecated
 * ones, which call ViewDataBinding with this layout id and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class FakeBoldTextBinding4 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FakeBoldTextView boldText;

  protected FakeBoldTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView boldText) {
    // ViewDataBinding must be initialised before boldText is stored; the three leading arguments
    // are passed through untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.boldText = boldText;
  }

  public static FakeBoldTextBinding4 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FakeBoldTextBinding4#bind(android.view.View)}
   */
  @Deprecated
  public static FakeBoldTextBinding4 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast fails with ClassCastException when the binding returned for the view is of an
    // unrelated class.
    return (FakeBoldTextBinding4)ViewDataBinding.bind(component, view, R.layout.fake_bold_text_4);
  }

  @androidx.annotation.NonNull
  public static FakeBoldTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FakeBoldTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FakeBoldTextBinding4#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FakeBoldTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root is
    // used only for layout parameters.
    return (FakeBoldTextBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.fake_bold_text_4, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FakeBoldTextBinding4#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FakeBoldTextBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the four-argument inflate called with a null parent and attachToRoot false.
    return (FakeBoldTextBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.fake_bold_text_4, null, false, component);
  }
}
