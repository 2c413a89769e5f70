/*
 * Exposes a bar, a SlidingTabLayout and a ViewPager from one data-bound layout as final typed
 * fields. The binding is built either from an existing root view or by inflating layout g. Each of
 * the six static factories routes into ViewDataBinding.bind or inflateInternal with that single
 * layout id and casts what comes back to this type. The non-deprecated ones pass DataBindingUtil's
 * default component, which may be null when none was set.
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

public abstract class BarTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar bar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each field is assigned once here and never changes, so callers get the same view objects for
   * as long as the binding lives.
   */
  protected BarTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar bar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static BarTabPagerBinding bind(@NonNull View view) {
    // Uses the default component at call time, then goes through the deprecated bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarTabPagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only for a root view of layout g; the result of bind is cast to this class.
    return (BarTabPagerBinding)bind(bindingComponent, view, R.layout.g);
  }

  @NonNull
  public static BarTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes inflate, then inflateWithComponent, then inflateInternal, with no parent and no
    // attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BarTabPagerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarTabPagerBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // parent may be null; when it is given with attachToParent false, it only shapes the root's
    // layout params.
    return (BarTabPagerBinding)inflateInternal(inflater, R.layout.g, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BarTabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the layout_ attributes on the root element of g are not applied.
    return (BarTabPagerBinding)inflateInternal(inflater, R.layout.g, null, false, bindingComponent);
  }
}
