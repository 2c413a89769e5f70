/*
 * Typed holder for the views of the day_funds_chart layout, left abstract so that a concrete
 * subclass supplies the view lookup. The static bind methods wrap a view already inflated from
 * that layout, and the inflate methods create one through the data binding library. Each variant
 * without a component argument forwards the library's default component to the deprecated overload
 * that takes one. Callers reach views through the public final fields, which are set once in the
 * constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PieChartView;
import views.chart.DayFundsLineView;

public abstract class DayFundsChartBinding extends ViewDataBinding {
  @NonNull
  public final DinTextView sharpeText;

  @NonNull
  public final DinTextView riskText;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final DinTextView returnText;

  @NonNull
  public final DinTextView navText;

  @NonNull
  public final DinTextView feeText;

  @NonNull
  public final DayFundsLineView fundChart;

  @NonNull
  public final DinTextView ratioText;

  @NonNull
  public final DinTextView holdingText;

  @NonNull
  public final DinTextView netValueText;

  @NonNull
  public final DinTextView dailyChangeText;

  @NonNull
  public final DinTextView benchmarkText;

  @NonNull
  public final PieChartView allocationPie;

  @NonNull
  public final DinTextView maxDrawdownText;

  @NonNull
  public final FakeBoldTextView nameText;

  @NonNull
  public final DinTextView dateText;

  @NonNull
  public final DinTextView totalAssetText;

  @NonNull
  public final DinTextView profitText;

  @NonNull
  public final DinTextView yieldText;

  /**
   * Receives the views in a fixed order that differs from the order the fields are declared in,
   * and a subclass must pass them in this parameter order. Swapping two arguments of the same
   * type, such as two DinTextView arguments, still compiles but binds the wrong view to each
   * field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DayFundsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView netValueText, DinTextView dailyChangeText, DinTextView yieldText,
      DinTextView benchmarkText, DayFundsLineView fundChart, FrameLayout chartContainer,
      DinTextView navText, DinTextView totalAssetText, DinTextView holdingText,
      DinTextView profitText, FakeBoldTextView nameText, PieChartView allocationPie,
      DinTextView riskText, DinTextView returnText, DinTextView feeText, DinTextView dateText,
      DinTextView sharpeText, DinTextView maxDrawdownText, TextView noteText,
      DinTextView ratioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netValueText = netValueText;
    this.dailyChangeText = dailyChangeText;
    this.yieldText = yieldText;
    this.benchmarkText = benchmarkText;
    this.fundChart = fundChart;
    this.chartContainer = chartContainer;
    this.navText = navText;
    this.totalAssetText = totalAssetText;
    this.holdingText = holdingText;
    this.profitText = profitText;
    this.nameText = nameText;
    this.allocationPie = allocationPie;
    this.riskText = riskText;
    this.returnText = returnText;
    this.feeText = feeText;
    this.dateText = dateText;
    this.sharpeText = sharpeText;
    this.maxDrawdownText = maxDrawdownText;
    this.noteText = noteText;
    this.ratioText = ratioText;
  }

  /**
   * Wraps a view already inflated from day_funds_chart, using the library's default component,
   * instead of inflating a new one.
   */
  public static DayFundsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayFundsChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (DayFundsChartBinding)bind(component, view, R.layout.day_funds_chart);
  }

  /**
   * With no parent given, the call chain ends in inflateInternal with a null root and attachToRoot
   * false, so the new view comes back unattached.
   */
  public static @NonNull DayFundsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root here or left for the caller to
   * add. A non-null root still supplies the layout parameters either way.
   */
  public static @NonNull DayFundsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull DayFundsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DayFundsChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.day_funds_chart, root, attachToRoot, component);
  }

  @Deprecated
  public static @NonNull DayFundsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DayFundsChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.day_funds_chart, null, false, component);
  }
}
