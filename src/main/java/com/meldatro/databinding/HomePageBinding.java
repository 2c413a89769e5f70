/*
 * Holds final references to the twenty-three views of layout R.layout.u2, among them an app bar, a
 * banner pager, two ViewPager2 pagers, a refresh layout, a tab layout, a RecyclerView and a
 * loading indicator, so screen code can reach them without lookups. The class is abstract, so
 * callers get an instance from the static bind and inflate factories. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to a deprecated overload, and all of them
 * reach ViewDataBinding.bind or inflateInternal with one layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

import skin.support.widget.SkinCompatTextView;

import views.DinTextView;
import views.FakeBoldTextView;
import views.skinView.SkinIndicatorView;

public abstract class HomePageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final SkinIndicatorView indicatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SkinCompatTextView skinText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final DinTextView dinText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * pagerTop and pagerBottom are both ViewPager2, as dinText and dinTextSecond are both
   * DinTextView, so swapping either pair of constructor arguments still compiles; only the
   * parameter names keep each field on its own view.
   */
  @NonNull
  public final ViewPager2 pagerTop;

  @NonNull
  public final ViewPager2 pagerBottom;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final DinTextView dinTextSecond;

  /**
   * After the three base arguments come the twenty-three views in field order, each stored in the
   * final field of the same name, so this constructor is the only place those fields are set.
   */
  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerViewPager bannerPager, LinearLayout topLayout,
      SkinIndicatorView indicatorView, TextView titleText, LinearLayout listLayout,
      FakeBoldTextView boldTitle, FrameLayout frameContainer, SkinCompatTextView skinText,
      LinearLayout bottomLayout, LinearLayout sideLayout, RecyclerView recyclerView,
      ImageView coverImage, SmartRefreshLayout refreshLayout, SlidingTabLayout2 tabLayout,
      DinTextView dinText, TextView subtitleText, LinearLayout footerLayout,
      FrameLayout overlayFrame, ViewPager2 pagerTop, ViewPager2 pagerBottom,
      AVLoadingIndicatorView loadingView, DinTextView dinTextSecond) {
    // Java requires the super call first, so the base class holds the root view and component
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerPager = bannerPager;
    this.topLayout = topLayout;
    this.indicatorView = indicatorView;
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.boldTitle = boldTitle;
    this.frameContainer = frameContainer;
    this.skinText = skinText;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.dinText = dinText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.overlayFrame = overlayFrame;
    this.pagerTop = pagerTop;
    this.pagerBottom = pagerBottom;
    this.loadingView = loadingView;
    this.dinTextSecond = dinTextSecond;
  }

  public static HomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the binding returned for this layout id is a HomePageBinding, which
    // holds when the view is that layout's root.
    return (HomePageBinding)ViewDataBinding.bind(component, view, R.layout.u2);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the caller's parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new hierarchy is added to parent; with false, a non-null parent
    // still supplies LayoutParams for the root, which comes back unattached.
    return (HomePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToParent false, so the root gets
    // no LayoutParams from a container.
    return (HomePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u2, null, false, component);
  }
}
