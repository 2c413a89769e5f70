/*
 * Maps the views of the icon_text3 layout, three TextViews and four ImageViews, onto final fields.
 * The views are found once when the binding is created, either by inflating icon_text3 or by
 * binding a tree already built from it. Both routes go through ViewDataBinding with the icon_text3
 * id, and the overloads without a component substitute DataBindingUtil's default component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class IconTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final ImageView imageViewFourth;

  /**
   * Fields take their views by position; since the four ImageViews and the three TextViews share
   * types, order alone decides which view each field holds.
   */
  protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView, ImageView imageViewSecond, ImageView imageViewThird,
      TextView textViewSecond, TextView textViewThird, ImageView imageViewFourth) {
    // Runs first, as Java requires, so the base class holds the root view and component before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.imageViewFourth = imageViewFourth;
  }

  @NonNull
  public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Central inflate call for the layout; when root is null, attachToRoot is ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.icon_text3, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.icon_text3, null, false, component);
  }

  public static IconTextBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTextBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding to this type for a view inflated from icon_text3.
    return (IconTextBinding3)ViewDataBinding.bind(component, view, R.layout.icon_text3);
  }
}
