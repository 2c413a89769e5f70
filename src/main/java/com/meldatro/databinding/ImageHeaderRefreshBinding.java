/*
 * Wraps the R.layout.d3 view tree as twelve final, non-null fields, among them an AppBarLayout, a
 * RecyclerView and a SmartRefreshLayout. Callers obtain instances through the static inflate and
 * bind methods, since the class is abstract and its constructor protected. Every overload ends at
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.d3, passing
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class ImageHeaderRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final TextView badgeText;

  /**
   * The super call runs before any field is set, and each of the twelve assignments stores a view
   * the data binding library has already located in the inflated tree, so the fields never change
   * after construction.
   */
  protected ImageHeaderRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppBarLayout appBar, TextView titleText, FrameLayout frameContainer,
      TextView subtitleText, TextView infoText, RecyclerView listView, FrameLayout footerFrame,
      SmartRefreshLayout refreshLayout, TextView actionText, ImageView secondIconImage,
      TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.appBar = appBar;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.listView = listView;
    this.footerFrame = footerFrame;
    this.refreshLayout = refreshLayout;
    this.actionText = actionText;
    this.secondIconImage = secondIconImage;
    this.badgeText = badgeText;
  }

  @NonNull
  public static ImageHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent) and then inflateInternal(inflater, R.layout.d3, parent, false, component),
    // so parent lends layout parameters but adding the returned root to it stays with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageHeaderRefreshBinding>inflateInternal(inflater, R.layout.d3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageHeaderRefreshBinding>inflateInternal(inflater, R.layout.d3, null, false, component);
  }

  public static ImageHeaderRefreshBinding bind(@NonNull View view) {
    // Takes a view already inflated from R.layout.d3 and fills the fields from its children, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageHeaderRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageHeaderRefreshBinding) ViewDataBinding.bind(component, view, R.layout.d3);
  }
}
