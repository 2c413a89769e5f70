/*
 * Holds the two views of the pager2 layout, a SkinIndicatorView and a ViewPager2, in final fields
 * set once by the constructor. Its inflate and bind factories all end in ViewDataBinding with
 * R.layout.pager2, and the ones without a component argument use the default component. Nothing
 * here links the indicator to the pager, so keeping the two in step is left to the caller.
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

import com.meldatro.R;

import views.skinView.SkinIndicatorView;

public abstract class Pager2Binding extends ViewDataBinding {

  @NonNull public final SkinIndicatorView indicatorView;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and this class sets none.
   */
  @NonNull public final ViewPager2 pager;

  /**
   * Parameter order matches the two fields. The super call runs first and stores the root view.
   */
  protected Pager2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinIndicatorView indicatorView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.pager = pager;
  }

  @NonNull
  public static Pager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Pager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Pager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pager2Binding>inflateInternal(inflater, R.layout.pager2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Pager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Pager2Binding>inflateInternal(inflater, R.layout.pager2, null, false, component);
  }

  public static Pager2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pager2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from pager2.
    return (Pager2Binding)ViewDataBinding.bind(component, view, R.layout.pager2);
  }
}
