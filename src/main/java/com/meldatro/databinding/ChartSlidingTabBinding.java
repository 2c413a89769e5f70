/*
 * Exposes twenty views of the chart_sliding_tab layout as final fields, including an
 * UpDownDistributionView chart, a SlidingTabLayout2 with a ViewPager2, three RecyclerViews and a
 * SmartRefreshLayout, and provides the static bind and inflate factories for that layout. A
 * factory gets a ViewDataBinding from the library for R.layout.chart_sliding_tab and casts it to
 * this class. Callers then reach each view through its field. This class itself keeps no state
 * beyond those references.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.chart.UpDownDistributionView;

public abstract class ChartSlidingTabBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final DinTextView dinTextFirst;

  /**
   * A custom chart view from the views.chart package; this class only holds the reference and
   * never feeds it data.
   */
  @NonNull
  public final UpDownDistributionView upDownDistributionView;

  /**
   * First of six FrameLayout fields; they share one type, so their ordinal names are the only
   * thing telling them apart.
   */
  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final FrameLayout frameLayoutThird;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView;

  @NonNull
  public final FrameLayout frameLayoutFourth;

  @NonNull
  public final FrameLayout frameLayoutFifth;

  @NonNull
  public final FrameLayout frameLayoutSixth;

  @NonNull
  public final DinTextView dinTextSecond;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The tab strip and the pager below are held side by side; this class does not link them, so any
   * tab-to-page wiring happens outside it.
   */
  @NonNull
  public final SlidingTabLayout2 slidingTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DinTextView dinTextThird;

  @NonNull
  public final RecyclerView recyclerViewThird;

  /**
   * Takes twenty view arguments after the three superclass ones; because several share a type,
   * swapping two of them, such as frameLayoutFirst and frameLayoutSecond, would still compile yet
   * attach the wrong views.
   */
  protected ChartSlidingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout linearLayoutFirst, DinTextView dinTextFirst,
      UpDownDistributionView upDownDistributionView, FrameLayout frameLayoutFirst,
      FrameLayout frameLayoutSecond, LinearLayout linearLayoutSecond,
      FrameLayout frameLayoutThird, RecyclerView recyclerViewFirst,
      FakeBoldTextView fakeBoldTextView, FrameLayout frameLayoutFourth,
      FrameLayout frameLayoutFifth, FrameLayout frameLayoutSixth, DinTextView dinTextSecond,
      RecyclerView recyclerViewSecond, SmartRefreshLayout refreshLayout,
      SlidingTabLayout2 slidingTabLayout, ViewPager2 viewPager, DinTextView dinTextThird,
      RecyclerView recyclerViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linearLayoutFirst = linearLayoutFirst;
    this.dinTextFirst = dinTextFirst;
    this.upDownDistributionView = upDownDistributionView;
    this.frameLayoutFirst = frameLayoutFirst;
    this.frameLayoutSecond = frameLayoutSecond;
    this.linearLayoutSecond = linearLayoutSecond;
    this.frameLayoutThird = frameLayoutThird;
    this.recyclerViewFirst = recyclerViewFirst;
    this.fakeBoldTextView = fakeBoldTextView;
    this.frameLayoutFourth = frameLayoutFourth;
    this.frameLayoutFifth = frameLayoutFifth;
    this.frameLayoutSixth = frameLayoutSixth;
    this.dinTextSecond = dinTextSecond;
    this.recyclerViewSecond = recyclerViewSecond;
    this.refreshLayout = refreshLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
    this.dinTextThird = dinTextThird;
    this.recyclerViewThird = recyclerViewThird;
  }

  /**
   * Uses the default component, which is null unless one was registered with DataBindingUtil.
   */
  public static ChartSlidingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSlidingTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChartSlidingTabBinding)bind(component, view, R.layout.chart_sliding_tab);
  }

  @NonNull
  public static ChartSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component; root and attachToRoot keep their LayoutInflater meaning,
   * so a null root leaves the inflated view detached.
   */
  @NonNull
  public static ChartSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChartSlidingTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chart_sliding_tab, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout parameters declared on the root of chart_sliding_tab
   * are ignored by the inflater.
   */
  @Deprecated
  @NonNull
  public static ChartSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChartSlidingTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chart_sliding_tab, null, false, component);
  }
}
