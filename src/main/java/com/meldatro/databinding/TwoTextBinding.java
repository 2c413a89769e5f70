/*
 * Typed holder for the two TextViews of the two_text layout, abstract so that a concrete subclass
 * finds them. bind wraps an existing view of that layout and inflate creates one. The overloads
 * without a component forward the library's default component to the deprecated ones that take it.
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

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView topText;

  /**
   * The order is bottom, then top. Both views are TextView, so passing them swapped compiles but
   * sets bottomText to the top view.
   */
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.topText = topText;
  }

  public static TwoTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwoTextBinding)bind(component, view, R.layout.two_text);
  }

  /**
   * Goes through the (inflater, component) overload, so the view is inflated with no parent and
   * returned unattached.
   */
  public static @NonNull TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TwoTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.two_text, root, attachToRoot, component);
  }

  @Deprecated
  public static @NonNull TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TwoTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.two_text, null, false, component);
  }
}
