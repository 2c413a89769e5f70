/*
 * Abstract data binding for layout R.layout.i4 that exposes an ImageView and three TextViews as
 * public final fields. Callers get an instance through static factories: bind wraps a view tree
 * that already exists, and the inflate variants build a new one through
 * ViewDataBinding.inflateInternal. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, and these make the
 * actual call.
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

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the four views
   * that the concrete subclass found in the layout.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView avatarImage, TextView subtitleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only when the view came from layout
    // i4.
    return (ImageTextBinding)ViewDataBinding.bind(component, view, R.layout.i4);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent still supplies layout params for the new root but does
    // not receive it; with true, the root is added to the parent at once.
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i4, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i4, null, false, component);
  }
}
