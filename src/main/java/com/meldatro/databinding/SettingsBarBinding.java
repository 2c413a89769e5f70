/*
 * Collects thirteen child views of one layout into final fields: a BaseBar, two plain Views, five
 * FrameLayouts, three TextViews and two SkinSwitchButtons. The constructor copies each argument
 * into its field, and nothing reassigns them afterward. The static factories create or attach the
 * binding for a single layout id. inflate routes through ViewDataBinding.inflateInternal and bind
 * through ViewDataBinding.bind. Each short overload fills in
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinSwitchButton;

public abstract class SettingsBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout subtitleContainer;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final SkinSwitchButton firstSwitch;

  @NonNull
  public final SkinSwitchButton secondSwitch;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout extraLayout;

  /**
   * Parameters arrive in the same order as the fields. Swapping two arguments of the same type,
   * such as the two switches or any of the five FrameLayouts, would still compile but would wire
   * each field to the wrong view.
   */
  protected SettingsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, View dividerView, View shadowView, FrameLayout containerLayout,
      TextView titleText, FrameLayout subtitleContainer, TextView rightText, TextView leftText,
      SkinSwitchButton firstSwitch, SkinSwitchButton secondSwitch, FrameLayout footerContainer,
      FrameLayout bottomLayout, FrameLayout extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.shadowView = shadowView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleContainer = subtitleContainer;
    this.rightText = rightText;
    this.leftText = leftText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.footerContainer = footerContainer;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
  }

  @NonNull
  public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged. With a null root, the attach flag has no
    // effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.b, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.b, null, false, component);
  }

  public static SettingsBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given should be the root inflated from this layout id. The result is cast to this
    // class.
    return (SettingsBarBinding)ViewDataBinding.bind(component, view, R.layout.b);
  }
}
