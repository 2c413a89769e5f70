/*
 * Binds R.layout.stock_index_page and exposes nineteen of its views as final fields, among them
 * nine DinTextView fields, a SlidingTabLayout, a NoScrollViewPager, a StockMajorIndex and two
 * FrameLayout containers. Instances are created only through the static factories: bind wraps a
 * view already inflated from the layout, and inflate builds one. Each overload ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id, and overloads without a
 * component use DataBindingUtil's default.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.DinTextView;
import views.NoScrollViewPager;
import views.PingTextView;
import views.StockMajorIndex;

public abstract class StockIndexPageBinding extends ViewDataBinding {
  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final DinTextView changeText;

  @NonNull
  public final DinTextView volumeText;

  @NonNull
  public final DinTextView turnoverText;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final DinTextView rangeText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final DinTextView highText;

  /**
   * Held as StockMajorIndex so its own methods are available without a cast.
   */
  @NonNull
  public final StockMajorIndex majorIndex;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final DinTextView lowText;

  @NonNull
  public final DinTextView openText;

  /**
   * The tab strip and viewPager are only stored here; nothing in this class links them, so callers
   * must do that after obtaining the binding.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final DinTextView closeText;

  /**
   * Nineteen views arrive positionally, nine as DinTextView; because same-typed parameters swap
   * without a compile error, this order must match what the concrete subclass passes, or priceText
   * could end up pointing at closeText's view.
   */
  protected StockIndexPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView priceText, ImageView arrowIcon, DinTextView changeText, DinTextView volumeText,
      DinTextView turnoverText, ImageButton refreshButton, DinTextView rangeText,
      RelativeLayout headerLayout, FrameLayout chartContainer, DinTextView highText,
      StockMajorIndex majorIndex, PingTextView pingText, TextView timeText, DinTextView lowText,
      DinTextView openText, SlidingTabLayout tabLayout, FrameLayout pagerContainer,
      NoScrollViewPager viewPager, DinTextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.arrowIcon = arrowIcon;
    this.changeText = changeText;
    this.volumeText = volumeText;
    this.turnoverText = turnoverText;
    this.refreshButton = refreshButton;
    this.rangeText = rangeText;
    this.headerLayout = headerLayout;
    this.chartContainer = chartContainer;
    this.highText = highText;
    this.majorIndex = majorIndex;
    this.pingText = pingText;
    this.timeText = timeText;
    this.lowText = lowText;
    this.openText = openText;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
    this.closeText = closeText;
  }

  public static StockIndexPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockIndexPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes stock_index_page maps to a subclass of this class; any other result throws
    // ClassCastException.
    return (StockIndexPageBinding)ViewDataBinding.bind(component, view, R.layout.stock_index_page);
  }

  @NonNull
  public static StockIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only DataBindingUtil's default component,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockIndexPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_index_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot return the page detached, to be added to a container by the
    // caller.
    return (StockIndexPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_index_page, null, false, component);
  }
}
