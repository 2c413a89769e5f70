/*
 * Gives typed access to ten views of the title_back layout, including a BackView, a close
 * ImageButton, two icons, title and subtitle text, a CoolIndicator, a StatusView and two
 * FrameLayouts. The constructor assigns each final field once. Every factory either inflates
 * title_back or binds a view already inflated from it, through ViewDataBinding with
 * R.layout.title_back. Overloads without a component parameter use
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BackView;
import views.CoolIndicator;
import views.StatusView;

public abstract class TitleBackBinding extends ViewDataBinding {

  @NonNull public final BackView backView;

  @NonNull public final FrameLayout bottomLayout;

  @NonNull public final ImageButton closeButton;

  @NonNull public final FrameLayout headerLayout;

  /**
   * leftIcon and rightIcon are both ImageView and are distinguished only by constructor position.
   */
  @NonNull public final ImageView leftIcon;

  @NonNull public final CoolIndicator indicator;

  @NonNull public final ImageView rightIcon;

  @NonNull public final StatusView statusView;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  /**
   * Three pairs share a type: leftIcon and rightIcon, subtitleText and titleText, and bottomLayout
   * and headerLayout. Swapping either member of a pair compiles but binds the wrong view. The
   * super call runs first and stores the root view.
   */
  protected TitleBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, ImageButton closeButton, FrameLayout bottomLayout,
      ImageView leftIcon, ImageView rightIcon, TextView subtitleText,
      CoolIndicator indicator, StatusView statusView, TextView titleText,
      FrameLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.closeButton = closeButton;
    this.bottomLayout = bottomLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.indicator = indicator;
    this.statusView = statusView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the root comes back detached and gets no
    // parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so its LayoutParams apply; use attachToRoot true only when nothing else will
    // add the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBackBinding>inflateInternal(inflater, R.layout.title_back, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached from inflate(inflater) with the default component, a null root and attachToRoot
    // false.
    return ViewDataBinding.<TitleBackBinding>inflateInternal(inflater, R.layout.title_back, null, false, component);
  }

  public static TitleBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds without inflating; the cast assumes the view was inflated from title_back.
    return (TitleBackBinding)ViewDataBinding.bind(component, view, R.layout.title_back);
  }
}
