/*
 * Holds final references to ten views of layout Q7: a back view, styled texts, an icon, a sliding
 * tab strip, a container frame, a ViewPager and three DinTextView readouts. Instances come from
 * inflating Q7 through the inflate overloads or from bind on an existing view tree, and every path
 * reaches ViewDataBinding with R.layout.Q7 and a component. Overloads without a component take
 * DataBindingUtil's default one. Wiring the tab strip to the pager and filling the texts is left
 * to the code holding this binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BackView;
import views.DinTextView;
import views.PingTextView;

public abstract class TabPagerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final DinTextView dinText;

  @NonNull
  public final ImageView icon;

  /**
   * Tab strip from the flyco tablayout library; it is only exposed here, not connected to
   * viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * The androidx ViewPager in Q7; its adapter and any pairing with tabLayout are set by callers.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final DinTextView timeText;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final DinTextView countText;

  /**
   * Ten arguments are stored by position. dinText, timeText, priceText and countText are all
   * DinTextView, so passing them out of order compiles yet swaps which view each field names.
   */
  protected TabPagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, PingTextView pingText, DinTextView dinText, ImageView icon,
      SlidingTabLayout tabLayout, FrameLayout container, ViewPager viewPager,
      DinTextView timeText, DinTextView priceText, DinTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.pingText = pingText;
    this.dinText = dinText;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.container = container;
    this.viewPager = viewPager;
    this.timeText = timeText;
    this.priceText = priceText;
    this.countText = countText;
  }

  @NonNull
  public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root when this
    // returns.
    return ViewDataBinding.<TabPagerHeaderBinding>inflateInternal(inflater, R.layout.Q7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, passing null for root and false for attachToRoot.
    return ViewDataBinding.<TabPagerHeaderBinding>inflateInternal(inflater, R.layout.Q7, null, false, component);
  }

  public static TabPagerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under layout Q7 and casts it to this type.
    return (TabPagerHeaderBinding)bind(component, view, R.layout.Q7);
  }
}
