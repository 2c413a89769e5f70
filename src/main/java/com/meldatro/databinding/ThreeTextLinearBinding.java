/*
 * Gives typed access to three TextViews and a LinearLayout from R.layout.three_text_linear through
 * final fields. Every static factory resolves to ViewDataBinding.bind or inflateInternal with that
 * layout id and casts the result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ThreeTextLinearBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Calls the ViewDataBinding constructor with the component, root and observed local field count
   * before storing the views. Their order must match the caller's arguments, since the three
   * TextViews share a type.
   */
  protected ThreeTextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, LinearLayout linearLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout1 = linearLayout1;
  }

  public static ThreeTextLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.three_text_linear for the cast to hold.
    return (ThreeTextLinearBinding)bind(component, view, R.layout.three_text_linear);
  }

  @NonNull
  public static ThreeTextLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeTextLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTextLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThreeTextLinearBinding)inflateInternal(inflater, R.layout.three_text_linear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeTextLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and its layout parameters are not
    // applied until it is added to a container.
    return (ThreeTextLinearBinding)inflateInternal(inflater, R.layout.three_text_linear, null, false, component);
  }
}
