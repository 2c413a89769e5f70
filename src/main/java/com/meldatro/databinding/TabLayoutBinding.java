/*
 * Exposes a SlidingTabLayout, a title TextView and a ViewPager from the tab_layout layout as final
 * fields. The static factories inflate that layout or bind an existing view through
 * ViewDataBinding with R.layout.tab_layout, using the default component unless one is passed in.
 * The class does not connect the tab strip to the pager.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

public abstract class TabLayoutBinding extends ViewDataBinding {

  /**
   * This class does not link tabLayout to viewPager.
   */
  @NonNull public final SlidingTabLayout tabLayout;

  @NonNull public final TextView titleText;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter.
   */
  @NonNull public final ViewPager viewPager;

  /**
   * The three parameters have distinct types and match the field order. The super call stores the
   * root view first.
   */
  protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabLayoutBinding>inflateInternal(inflater, R.layout.tab_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabLayoutBinding>inflateInternal(inflater, R.layout.tab_layout, null, false, component);
  }

  public static TabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it came from tab_layout.
    return (TabLayoutBinding)ViewDataBinding.bind(component, view, R.layout.tab_layout);
  }
}
