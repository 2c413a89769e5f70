/*
 * Gives typed access to seventeen views of R.layout.order_chart: a LinearLayout, an
 * OrderFiveDayView, seven DinTextViews, seven TextViews and a PingTextView. Each reference is
 * final and assigned once in the constructor. Callers go through the static bind and inflate
 * overloads. Those without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding with this layout id and cast the result to this
 * type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.PingTextView;
import views.chart.OrderFiveDayView;

public abstract class OrderChartBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final OrderFiveDayView chartView;

  @androidx.annotation.NonNull
  public final DinTextView dinText1;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final TextView textView3;

  @androidx.annotation.NonNull
  public final PingTextView pingText;

  @androidx.annotation.NonNull
  public final TextView textView4;

  @androidx.annotation.NonNull
  public final DinTextView dinText2;

  @androidx.annotation.NonNull
  public final DinTextView dinText3;

  @androidx.annotation.NonNull
  public final DinTextView dinText4;

  @androidx.annotation.NonNull
  public final DinTextView dinText5;

  @androidx.annotation.NonNull
  public final TextView textView5;

  @androidx.annotation.NonNull
  public final DinTextView dinText6;

  @androidx.annotation.NonNull
  public final DinTextView dinText7;

  @androidx.annotation.NonNull
  public final TextView textView6;

  /**
   * With seventeen view parameters, many of them runs of the same type, arguments must arrive in
   * field order; swapping two TextViews or two DinTextViews compiles but binds the wrong views.
   */
  protected OrderChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, OrderFiveDayView chartView, DinTextView dinText1,
      TextView textView1, TextView textView2, TextView textView3, PingTextView pingText,
      TextView textView4, DinTextView dinText2, DinTextView dinText3, DinTextView dinText4,
      DinTextView dinText5, TextView textView5, DinTextView dinText6, DinTextView dinText7,
      TextView textView6) {
    // ViewDataBinding is set up with the component, root and local field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.chartView = chartView;
    this.dinText1 = dinText1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.pingText = pingText;
    this.textView4 = textView4;
    this.dinText2 = dinText2;
    this.dinText3 = dinText3;
    this.dinText4 = dinText4;
    this.dinText5 = dinText5;
    this.textView5 = textView5;
    this.dinText6 = dinText6;
    this.dinText7 = dinText7;
    this.textView6 = textView6;
  }

  public static OrderChartBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OrderChartBinding#bind(android.view.View)}
   */
  @Deprecated
  public static OrderChartBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // If the returned binding does not extend OrderChartBinding, this cast throws
    // ClassCastException.
    return (OrderChartBinding)ViewDataBinding.bind(component, view, R.layout.order_chart);
  }

  @androidx.annotation.NonNull
  public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated hierarchy is added to root; if false, a non-null root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OrderChartBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Each inflate overload ends either here or in the two-argument deprecated overload below, and
    // both pass R.layout.order_chart to inflateInternal.
    return (OrderChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_chart, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OrderChartBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses a null root with attachToRoot false, so the new hierarchy is unattached and built
    // without parent layout parameters.
    return (OrderChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_chart, null, false, component);
  }
}
