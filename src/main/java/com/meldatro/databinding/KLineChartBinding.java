/*
 * Binds R.layout.k_line_chart, keeping typed references to a KLineView, a LinearLayout and ten
 * TextViews so callers can write values straight into them. Instances come from the static
 * factories: bind wraps a view already inflated from that layout and inflate builds one, both
 * ending in ViewDataBinding with the layout id. Shorter overloads fill in DataBindingUtil's
 * default component, and the one-argument inflate also passes a null parent with no attachment.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.chart.KLineView;

public abstract class KLineChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView openPriceText;

  @NonNull
  public final TextView closePriceText;

  /**
   * Typed as KLineView rather than View, so its own methods are callable without a cast.
   */
  @NonNull
  public final KLineView klineChart;

  @NonNull
  public final TextView highPriceText;

  @NonNull
  public final TextView lowPriceText;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView ma5Text;

  @NonNull
  public final TextView ma10Text;

  @NonNull
  public final TextView ma20Text;

  @NonNull
  public final TextView timeText;

  /**
   * Ten parameters share the TextView type, so swapping two, say highPriceText and lowPriceText,
   * compiles but wires each field to the other's view; the order must match what the subclass
   * passes.
   */
  protected KLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openPriceText, TextView closePriceText, KLineView klineChart, TextView highPriceText,
      TextView lowPriceText, LinearLayout chartLayout, TextView volumeText, TextView amountText,
      TextView ma5Text, TextView ma10Text, TextView ma20Text, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openPriceText = openPriceText;
    this.closePriceText = closePriceText;
    this.klineChart = klineChart;
    this.highPriceText = highPriceText;
    this.lowPriceText = lowPriceText;
    this.chartLayout = chartLayout;
    this.volumeText = volumeText;
    this.amountText = amountText;
    this.ma5Text = ma5Text;
    this.ma10Text = ma10Text;
    this.ma20Text = ma20Text;
    this.timeText = timeText;
  }

  public static KLineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KLineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps k_line_chart to a subclass of this class; any other result
    // would throw ClassCastException.
    return (KLineChartBinding)ViewDataBinding.bind(component, view, R.layout.k_line_chart);
  }

  @NonNull
  public static KLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (KLineChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k_line_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot leave the chart detached until a caller adds it to a view
    // group.
    return (KLineChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k_line_chart, null, false, component);
  }
}
