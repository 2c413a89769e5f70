/*
 * Keeps eight views from one data-bound layout as final typed fields: two FrameLayouts, an
 * ImageView, a SlidingTabLayout2, a TextView, a LinearLayout, a ViewPager2 and a DinTextView.
 * Static factories either bind an existing root view or inflate layout G2, both through
 * ViewDataBinding helpers, and cast the result to this type. Calls without a component take
 * DataBindingUtil's default one and pass it to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

import views.DinTextView;

public abstract class TabPager2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DinTextView dinTextView;

  /**
   * Arguments map to fields by position. frameLayout and secondFrameLayout have the same type, so
   * passing them in the wrong order compiles and mixes up the two fields without any error.
   */
  protected TabPager2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, SlidingTabLayout2 tabLayout,
      FrameLayout secondFrameLayout, TextView textView, LinearLayout linearLayout,
      ViewPager2 viewPager, DinTextView dinTextView) {
    // The base constructor has to run before any field assignment, as Java requires; the eight
    // views are then stored unchecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
    this.dinTextView = dinTextView;
  }

  public static TabPager2Binding bind(@NonNull View view) {
    // The default component is read at call time, then bindWithComponent does the work.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPager2Binding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // For a root of layout G2, the binding that DataBindingUtil returns is cast to this class.
    return (TabPager2Binding)bind(bindingComponent, view, R.layout.G2);
  }

  @NonNull
  public static TabPager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is not attached to anything, via inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPager2Binding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent as given, adding only the default component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPager2Binding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // A non-null parent supplies layout params; the root is added to it only when attachToParent
    // is true.
    return (TabPager2Binding)inflateInternal(inflater, R.layout.G2, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TabPager2Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater discards the layout_ attributes on the G2 root.
    return (TabPager2Binding)inflateInternal(inflater, R.layout.G2, null, false, bindingComponent);
  }
}
