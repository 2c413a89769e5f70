/*
 * Holds final references to nine views of layout R.layout.U0: a BaseBar, a SkinSwitchButton, a
 * RelativeLayout, a FrameLayout, a LinearLayout, two TextViews and two ImageViews. Instances come
 * from the static bind and inflate factories; those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call ViewDataBinding with
 * the same layout id each time.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinSwitchButton;

public abstract class SwitchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final SkinSwitchButton switchButton;

  /**
   * titleText and rightText are both TextView, and backIcon and moreIcon are both ImageView, so a
   * swapped pair of constructor arguments compiles and binds each field to the other view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  protected SwitchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, SkinSwitchButton switchButton, TextView titleText, ImageView backIcon,
      RelativeLayout headerLayout, FrameLayout contentFrame, TextView rightText,
      ImageView moreIcon, LinearLayout bottomLayout) {
    // The base constructor runs first with the root view, component and local field count; the
    // nine final fields are then set once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.rightText = rightText;
    this.moreIcon = moreIcon;
    this.bottomLayout = bottomLayout;
  }

  public static SwitchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result casts to SwitchHeaderBinding only when the view is the root of this class's
    // layout.
    return (SwitchHeaderBinding)ViewDataBinding.bind(component, view, R.layout.U0);
  }

  @NonNull
  public static SwitchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false leaves it detached, with
    // LayoutParams from parent when parent is non-null.
    return (SwitchHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.U0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SwitchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no LayoutParams from a container and is returned unattached.
    return (SwitchHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.U0, null, false, component);
  }
}
