/*
 * Combines a nested BackStatusBinding toolbar with a SlidingTabLayout and a ViewPager from one
 * data-bound layout, all kept as final fields. Static factories build the binding for layout G0,
 * by binding an existing root through ViewDataBinding.bind or by inflating through
 * inflateInternal, and cast the result to this type. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class ToolbarTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final BackStatusBinding toolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * toolbar arrives as a binding object, not a view; its own fields hold the views of the nested
   * layout.
   */
  protected ToolbarTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackStatusBinding toolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ToolbarTabPagerBinding bind(@NonNull View view) {
    // Forwards to bindWithComponent with the default component found at this moment.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTabPagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The root must come from layout G0, because the binding built for that id is cast to this
    // class.
    return (ToolbarTabPagerBinding)bind(bindingComponent, view, R.layout.G0);
  }

  @NonNull
  public static ToolbarTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through inflateWithComponent to a parentless, unattached inflate.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTabPagerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent reach inflateInternal unchanged.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarTabPagerBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // A given parent supplies the root's layout params; it also receives the root only when
    // attachToParent is true.
    return (ToolbarTabPagerBinding)inflateInternal(inflater, R.layout.G0, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarTabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so LayoutInflater does not apply the layout_ attributes on the G0 root.
    return (ToolbarTabPagerBinding)inflateInternal(inflater, R.layout.G0, null, false, bindingComponent);
  }
}
