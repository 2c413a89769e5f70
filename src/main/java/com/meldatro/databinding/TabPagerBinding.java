/*
 * Binds the layout R.layout.N to two final fields, a SlidingTabLayout2 and a ViewPager2. Nothing
 * here connects the tabs to the pager, so that wiring is left to callers. The bind and inflate
 * entry points reduce to ViewDataBinding.bind or inflateInternal on R.layout.N, and the short
 * forms supply the default component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
    // Both views are expected to be non-null per @NonNull, but the annotation is not checked at
    // runtime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view, and the cast fails if another binding type is returned.
    return (TabPagerBinding)ViewDataBinding.bind(component, view, R.layout.N);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, passing parent and attachToParent through untouched.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (TabPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false leave the returned root detached.
    return (TabPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N, null, false, component);
  }
}
