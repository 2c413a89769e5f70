/*
 * Gives typed access to the image_card layout: a frame container, a title text, a description text
 * and two image views. The class is abstract and its constructor protected, so instances come only
 * from the static inflate and bind methods. Both routes hand R.layout.image_card and a binding
 * component to the ViewDataBinding base class and cast its result back to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleView;

  /**
   * titleView is taken first here but assigned last; the order of assignment has no effect because
   * each parameter goes to its own final field.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleView, @NonNull FrameLayout container,
      @NonNull TextView descriptionView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descriptionView = descriptionView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component, so when
    // attachToRoot is true the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_card, null, false, component);
  }

  public static ImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageCardBinding)ViewDataBinding.bind(component, view, R.layout.image_card);
  }
}
