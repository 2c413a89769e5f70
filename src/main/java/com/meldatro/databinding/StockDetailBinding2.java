/*
 * Holds final references to forty members of layout R.layout.H2: thirty-four views, including two
 * CNCapitalFlowView charts, three RecyclerViews, a refresh layout, two tab layouts and two
 * ViewPager2 pagers, plus six nested bindings. The protected constructor fills each field once;
 * since the class is abstract, callers get an instance through the static bind and inflate
 * factories. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads, which call ViewDataBinding.bind or inflateInternal with one
 * layout id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.chart.CNCapitalFlowView;

/**
 * Holder for the views of R.layout.H2. The RelativeTextBinding2 and ChartLegendBinding fields
 * are nested bindings for included layouts, not plain views. Their own fields are reached through
 * them.
 */
public abstract class StockDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * inflowView and outflowView are both CNCapitalFlowView and sit next to each other in the
   * constructor, so their order there decides which field gets which chart.
   */
  @NonNull
  public final CNCapitalFlowView inflowView;

  @NonNull
  public final CNCapitalFlowView outflowView;

  @NonNull
  public final RelativeTextBinding2 inflowFirst;

  @NonNull
  public final RelativeTextBinding2 inflowSecond;

  /**
   * flowList, outflowList and historyList are the three RecyclerView members; they lie far apart
   * in the parameter list, so a misplaced argument among them is easy to miss.
   */
  @NonNull
  public final RecyclerView flowList;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * titleText, valueText, changeText, labelText, summaryText, captionFirst and captionSecond are
   * the seven TextView parameters, and any two of them can be swapped without a compile error.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final RelativeTextBinding2 outflowFirst;

  @NonNull
  public final RelativeTextBinding2 outflowSecond;

  @NonNull
  public final RecyclerView outflowList;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ChartLegendBinding legendFirst;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final ChartLegendBinding legendSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout2 tabFirst;

  @NonNull
  public final SlidingTabLayout2 tabSecond;

  @NonNull
  public final TextView summaryText;

  /**
   * boldFirst and boldSecond share the type FakeBoldTextView, so swapping them still compiles.
   */
  @NonNull
  public final FakeBoldTextView boldFirst;

  @NonNull
  public final FakeBoldTextView boldSecond;

  @NonNull
  public final DinTextView dinText;

  @NonNull
  public final TextView captionFirst;

  @NonNull
  public final TextView captionSecond;

  @NonNull
  public final ViewPager2 pagerFirst;

  @NonNull
  public final ViewPager2 pagerSecond;

  @NonNull
  public final ImageView thumbFirst;

  @NonNull
  public final ImageView thumbSecond;

  /**
   * bottomFirst and bottomSecond join leftLayout and rightLayout as the four LinearLayout
   * parameters.
   */
  @NonNull
  public final LinearLayout bottomFirst;

  @NonNull
  public final LinearLayout bottomSecond;

  @NonNull
  public final RecyclerView historyList;

  /**
   * The order of parameters and assignments must line up exactly. Many neighbouring parameters
   * share a type, such as four FrameLayouts, paired RelativeTextBinding2s, SlidingTabLayout2s,
   * ViewPager2s and ImageViews. A shifted argument still compiles but binds the wrong view.
   */
  protected StockDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CNCapitalFlowView inflowView, CNCapitalFlowView outflowView,
      RelativeTextBinding2 inflowFirst, RelativeTextBinding2 inflowSecond,
      RecyclerView flowList, View divider, TextView valueText, TextView changeText,
      RelativeTextBinding2 outflowFirst, RelativeTextBinding2 outflowSecond,
      RecyclerView outflowList, ImageView iconLeft, ImageView iconRight, LinearLayout leftLayout,
      LinearLayout rightLayout, ChartLegendBinding legendFirst, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, TextView labelText,
      ImageView labelIcon, ChartLegendBinding legendSecond, SmartRefreshLayout refreshLayout,
      SlidingTabLayout2 tabFirst, SlidingTabLayout2 tabSecond, TextView summaryText,
      FakeBoldTextView boldFirst, FakeBoldTextView boldSecond, DinTextView dinText,
      TextView captionFirst, TextView captionSecond, ViewPager2 pagerFirst, ViewPager2 pagerSecond,
      ImageView thumbFirst, ImageView thumbSecond, LinearLayout bottomFirst,
      LinearLayout bottomSecond, RecyclerView historyList) {
    // The base class receives the root view, the component and the local field count first, as
    // Java requires, and the forty members are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inflowView = inflowView;
    this.outflowView = outflowView;
    this.inflowFirst = inflowFirst;
    this.inflowSecond = inflowSecond;
    this.flowList = flowList;
    this.divider = divider;
    this.valueText = valueText;
    this.changeText = changeText;
    this.outflowFirst = outflowFirst;
    this.outflowSecond = outflowSecond;
    this.outflowList = outflowList;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.legendFirst = legendFirst;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.labelText = labelText;
    this.labelIcon = labelIcon;
    this.legendSecond = legendSecond;
    this.refreshLayout = refreshLayout;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.summaryText = summaryText;
    this.boldFirst = boldFirst;
    this.boldSecond = boldSecond;
    this.dinText = dinText;
    this.captionFirst = captionFirst;
    this.captionSecond = captionSecond;
    this.pagerFirst = pagerFirst;
    this.pagerSecond = pagerSecond;
    this.thumbFirst = thumbFirst;
    this.thumbSecond = thumbSecond;
    this.bottomFirst = bottomFirst;
    this.bottomSecond = bottomSecond;
    this.historyList = historyList;
  }

  public static StockDetailBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast to StockDetailBinding2 holds only when the view passed in is the root of this
    // class's layout.
    return (StockDetailBinding2)ViewDataBinding.bind(component, view, R.layout.H2);
  }

  @NonNull
  public static StockDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; when false it is returned
    // detached, and a non-null parent only supplies its LayoutParams.
    return (StockDetailBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.H2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StockDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with parent null and attachToParent false, so the
    // returned root carries no LayoutParams from a container.
    return (StockDetailBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.H2, null, false, component);
  }
}
