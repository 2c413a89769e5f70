/*
 * Wraps R.layout.three_text_2 and keeps final references to its three TextViews. The static bind
 * and inflate overloads without a component argument look up DataBindingUtil's default component
 * and forward to the deprecated overloads. Those call ViewDataBinding with this layout id and cast
 * the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final TextView textView3;

  /**
   * All three view parameters are TextViews, so swapped arguments compile without error; the order
   * textView1, textView2, textView3 must match the subclass's call.
   */
  protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public static ThreeTextBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.ThreeTextBinding2#bind(android.view.View)}
   */
  @Deprecated
  public static ThreeTextBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ClassCastException is thrown here if the returned binding does not extend ThreeTextBinding2.
    return (ThreeTextBinding2)ViewDataBinding.bind(component, view, R.layout.three_text_2);
  }

  @androidx.annotation.NonNull
  public static ThreeTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ThreeTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated view to root, while
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.ThreeTextBinding2#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ThreeTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ThreeTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.three_text_2, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.ThreeTextBinding2#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ThreeTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The new hierarchy is created with no parent, so the caller must add it to a container.
    return (ThreeTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.three_text_2, null, false, component);
  }
}
