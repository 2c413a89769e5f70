/*
 * Holds final references to a BaseBar, a SlidingTabLayout, a FrameLayout and a ViewPager from
 * layout resource j0, with static factories that inflate j0 or bind an existing view of it.
 * Nothing here connects the tab layout to the pager; the binding only supplies both references, so
 * linking them is up to the caller. The short factory forms add
 * DataBindingUtil.getDefaultComponent() and then call the deprecated forms that pass j0 to
 * ViewDataBinding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class TabPagerBinding10 extends ViewDataBinding {
  // views
  @NonNull
  public final BaseBar titleBar;
  @NonNull
  public final SlidingTabLayout tabLayout;
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view once. Because the fields are final, a freshly inflated j0 tree needs a new
   * binding instance rather than an update to this one.
   */
  protected TabPagerBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      SlidingTabLayout tabLayout, FrameLayout flContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.flContainer = flContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater) {
    // Inflates j0 without a parent and without attaching it, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TabPagerBinding10)ViewDataBinding.inflateInternal(inflater, R.layout.j0, root, attachToRoot, bindingComponent);
  }

  public static TabPagerBinding10 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding10 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to an existing j0 view tree rather than inflating a new one.
    return (TabPagerBinding10)ViewDataBinding.bind(bindingComponent, view, R.layout.j0);
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TabPagerBinding10)ViewDataBinding.inflateInternal(inflater, R.layout.j0, null, false, bindingComponent);
  }
}
