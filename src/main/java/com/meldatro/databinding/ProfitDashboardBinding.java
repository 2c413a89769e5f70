/*
 * Holds typed references to twenty-two views of layout R.layout.r0. These include a
 * SmartRefreshLayout, a RadioGroup, three RadioButtons, chart, ring and count views, and a set of
 * DinTextView labels. A caller gets an instance either by inflating the layout through an inflate
 * overload, each of which reaches ViewDataBinding.inflateInternal, or by wrapping an already
 * inflated root with bind. The constructor fills every field once.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.CountNumberView;
import views.DinTextView;
import views.RingView;
import views.chart.DayProfitView;

/**
 * Abstract, so an instance comes from inflate or bind below rather than from a constructor call.
 */
public abstract class ProfitDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final DayProfitView dayProfitView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final DinTextView totalText;

  @NonNull
  public final DinTextView todayText;

  @NonNull
  public final DinTextView weekText;

  @NonNull
  public final DinTextView monthText;

  @NonNull
  public final DinTextView yearText;

  @NonNull
  public final DinTextView valueText;

  @NonNull
  public final DinTextView changeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final DinTextView subtitleText;

  @NonNull
  public final DinTextView detailText;

  @NonNull
  public final DinTextView footerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CountNumberView countNumberView;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * Takes twenty-two views after the three base arguments, in the order the fields are declared.
   * Swapping two arguments of the same type, such as two DinTextViews, would still compile yet
   * point each field at the wrong view.
   */
  protected ProfitDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, DayProfitView dayProfitView, RadioButton firstRadio, RadioGroup tabGroup,
      LinearLayout chartLayout, RingView ringView, SmartRefreshLayout refreshLayout,
      RadioButton secondRadio, DinTextView totalText, DinTextView todayText, DinTextView weekText,
      DinTextView monthText, DinTextView yearText, DinTextView valueText, DinTextView changeText,
      TextView labelText, DinTextView subtitleText, DinTextView detailText, DinTextView footerText,
      TextView captionText, CountNumberView countNumberView, RadioButton thirdRadio) {
    // ViewDataBinding keeps the component and root; _localFieldCount is how many observable
    // variables it can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.dayProfitView = dayProfitView;
    this.firstRadio = firstRadio;
    this.tabGroup = tabGroup;
    this.chartLayout = chartLayout;
    this.ringView = ringView;
    this.refreshLayout = refreshLayout;
    this.secondRadio = secondRadio;
    this.totalText = totalText;
    this.todayText = todayText;
    this.weekText = weekText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.valueText = valueText;
    this.changeText = changeText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.countNumberView = countNumberView;
    this.thirdRadio = thirdRadio;
  }

  @NonNull
  public static ProfitDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the tree is inflated with no parent and is not
    // attached; the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which returns whatever component was set as the
    // default and is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For example, inflating into a container with attachToRoot true adds the tree to it at once;
    // with false, the container only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.r0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.r0, null, false, component);
  }

  public static ProfitDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfitDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root inflated from R.layout.r0; the cast gives back this class rather than
    // the general ViewDataBinding.
    return (ProfitDashboardBinding)bind(component, view, R.layout.r0);
  }
}
