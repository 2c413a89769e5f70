/*
 * Binds the views of the R.layout.D3 layout: three TextView fields for title, subtitle and value,
 * and two ImageView icons. Instances come from static factories that either bind a view already
 * inflated from that layout or inflate it anew. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with a cast to this abstract type, and
 * DataBindingUtil.getDefaultComponent() fills in for a missing component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class TextImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * leftIcon and rightIcon share the ImageView type, so their sides depend only on the order of
   * the constructor arguments.
   */
  @androidx.annotation.NonNull
  public final ImageView leftIcon;

  @androidx.annotation.NonNull
  public final ImageView rightIcon;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView valueText;

  /**
   * titleText, subtitleText and valueText are all TextView, and leftIcon and rightIcon are both
   * ImageView, so a swapped argument compiles but attaches the field to the wrong view.
   */
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView subtitleText,
      TextView valueText) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Binds to an existing view with the default component; the cast in bindViewWithComponent fails
   * if the framework's binding for that view is not a TextImageBinding.
   */
  public static TextImageBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextImageBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (TextImageBinding)ViewDataBinding.bind(component, view, R.layout.D3);
  }

  @androidx.annotation.NonNull
  public static TextImageBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, which inflates without a parent and leaves the root
    // detached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TextImageBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextImageBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false only uses parent, when given, to
    // build the root's layout parameters.
    return (TextImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.D3, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static TextImageBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // With a null parent and false, the returned root has no parent, and its layout_* attributes
    // wait until it is added to a container.
    return (TextImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.D3, null, false, component);
  }
}
