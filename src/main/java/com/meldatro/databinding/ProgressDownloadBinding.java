/*
 * Binds layout R.layout.W1 to an object with six final view fields: an ImageView, a plain View, a
 * NumberProgressBar and three TextViews. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind. The
 * overloads that take no component use DataBindingUtil's default component.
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

import views.NumberProgressBar;

public abstract class ProgressDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  /**
   * Each view argument goes into the final field of the same name once, and none is replaced
   * later.
   */
  protected ProgressDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View dividerView, NumberProgressBar progressBar, TextView titleText,
      TextView percentText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.percentText = percentText;
    this.statusText = statusText;
  }

  @NonNull
  public static ProgressDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the returned root is
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, also supplies the layout params for the inflated root view, even if
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.W1, null, false, component);
  }

  public static ProgressDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of a tree inflated from R.layout.W1; the cast narrows the result to this
    // class.
    return (ProgressDownloadBinding)bind(component, view, R.layout.W1);
  }
}
