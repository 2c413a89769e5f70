/*
 * Exposes the BaseBar, SlidingTabLayout and ViewPager of R.layout.tabbed_pager as final fields and
 * provides bind and inflate factories built on ViewDataBinding with that layout id. Nothing here
 * connects the tabs to the pager, so callers do that after obtaining the binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager contentPager;

  /**
   * The three parameters have distinct types, so a misordered argument fails to compile instead of
   * silently swapping views.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, SlidingTabLayout tabLayout, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  public static TabbedPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes tabbed_pager maps to a subclass of this class; any other result throws
    // ClassCastException.
    return (TabbedPagerBinding)ViewDataBinding.bind(component, view, R.layout.tabbed_pager);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TabbedPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tabbed_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return (TabbedPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tabbed_pager, null, false, component);
  }
}
