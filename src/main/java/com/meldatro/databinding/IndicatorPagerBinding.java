/*
 * Holds references to the views of the R.layout.A2 layout: a MagicIndicator, a NoScrollViewPager,
 * a tab LinearLayout, a FrameLayout for content, an icon, a title and a hint text. Instances come
 * from static factories that either bind an already-inflated view or inflate the layout, and each
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with a cast to this
 * type. The two-argument bind and one-argument inflate forms supply
 * DataBindingUtil.getDefaultComponent(). The constructor does nothing beyond passing its first
 * three arguments to ViewDataBinding and storing the views.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import views.DinTextView;
import views.NoScrollViewPager;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  /**
   * The indicator type comes from the MagicIndicator library, and viewPager is a NoScrollViewPager
   * from the views package. Both are stored as their concrete types, so callers can use their own
   * methods without casting.
   */
  @androidx.annotation.NonNull
  public final MagicIndicator indicator;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final LinearLayout tabLayout;

  @androidx.annotation.NonNull
  public final NoScrollViewPager viewPager;

  @androidx.annotation.NonNull
  public final DinTextView hintText;

  /**
   * The constructor takes seven view arguments of distinct types except for titleText and
   * hintText, which differ only by TextView versus DinTextView. The compiler therefore catches
   * most argument mix-ups.
   */
  protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, FrameLayout contentFrame, ImageView iconImage, TextView titleText,
      LinearLayout tabLayout, NoScrollViewPager viewPager, DinTextView hintText) {
    // ViewDataBinding keeps the component and root, and uses _localFieldCount to size its tracking
    // of observed fields, before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.hintText = hintText;
  }

  /**
   * Binds to an existing view with the default component. The view must have come from
   * R.layout.A2, or the cast in bindViewWithComponent fails.
   */
  public static IndicatorPagerBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorPagerBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (IndicatorPagerBinding)ViewDataBinding.bind(component, view, R.layout.A2);
  }

  @androidx.annotation.NonNull
  public static IndicatorPagerBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static IndicatorPagerBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.A2 with the given parent and attach flag, filling in the default
    // component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IndicatorPagerBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false only uses parent, if present, to
    // build the root's layout parameters.
    return (IndicatorPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A2, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static IndicatorPagerBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The parent is null and attach is false, so the layout's root layout_* attributes are not
    // resolved until the caller adds the root to a container.
    return (IndicatorPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A2, null, false, component);
  }
}
