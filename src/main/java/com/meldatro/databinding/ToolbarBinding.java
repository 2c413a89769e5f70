/*
 * Binds the views of R.layout.toolbar to final fields: a BaseBar, title and subtitle texts, an
 * icon and three RelativeLayouts. Instances come from inflate, which creates the tree through
 * ViewDataBinding.inflateInternal, or from bind, which wraps an existing tree. Overloads without a
 * component supply DataBindingUtil's default one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameter order differs from field order. backLayout, rightLayout and footerLayout share a
   * type, as do titleView and subtitleView, so a positional swap compiles but leaves those fields
   * pointing at the wrong views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout backLayout, ImageView iconImage,
      RelativeLayout rightLayout, BaseBar toolbar, TextView subtitleView,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.backLayout = backLayout;
    this.iconImage = iconImage;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that takes a component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the toolbar even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of a toolbar layout tree and casts the base binding result to this type.
    return (ToolbarBinding)ViewDataBinding.bind(component, view, R.layout.toolbar);
  }
}
