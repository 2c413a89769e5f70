/*
 * Abstract data-binding class for layout R.layout.P0 that exposes a BaseBar, a SlidingTabLayout
 * and a ViewPager as final fields. All bind and inflate overloads route to ViewDataBinding with
 * R.layout.P0 and cast back to this type, using DataBindingUtil.getDefaultComponent() when no
 * component is supplied.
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

public abstract class SlidingTabBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  /**
   * tabLayout and pager are separate fields, and nothing in this class links the tabs to the
   * pager, so any pairing is done by code that holds the binding.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  protected SlidingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, SlidingTabLayout tabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public static SlidingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlidingTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // R.layout.P0 is a different resource from PasswordLoginBinding's R.layout.p0; the two differ
    // only in letter case.
    return (SlidingTabBinding)bind(component, view, R.layout.P0);
  }

  @NonNull
  public static SlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SlidingTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must place the returned tree in a parent.
    return (SlidingTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P0, null, false, component);
  }
}
