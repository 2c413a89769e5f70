/*
 * Gives typed access to the three views of the tab_pager layout: a toolbar, a SlidingTabLayout
 * from the flyco tab library and an androidx ViewPager. Like the other binding classes here, it is
 * abstract and builds instances only through static inflate and bind methods. Those methods
 * forward R.layout.tab_pager and a binding component to ViewDataBinding.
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

public abstract class TabPagerBinding6 extends ViewDataBinding {
  /**
   * The pager and the tab layout are separate fields and nothing in this class links them, so the
   * caller must connect the tabs to the pager, for example through SlidingTabLayout.setViewPager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final BaseBar toolbar;

  protected TabPagerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BaseBar toolbar, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates tab_pager with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TabPagerBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TabPagerBinding6)ViewDataBinding.inflateInternal(inflater, R.layout.tab_pager, null, false, component);
  }

  public static TabPagerBinding6 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding6 bind(@NonNull View view, @Nullable Object component) {
    return (TabPagerBinding6)ViewDataBinding.bind(component, view, R.layout.tab_pager);
  }
}
