/*
 * Bundles twenty-six views of the check_tab layout into final fields, among them a CheckBox, a
 * CommonTabLayout, three RecyclerViews, a SmartRefreshLayout and twelve DinTextView labels, and
 * supplies the static factories that bind or inflate that layout. Each factory reaches
 * ViewDataBinding with R.layout.check_tab, either through its protected bind or through
 * inflateInternal. It then casts the result back to this class. Overloads lacking a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;

public abstract class CheckTabBinding extends ViewDataBinding {
  /**
   * The only CheckBox in the binding; this class neither reads nor changes its checked state.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  /**
   * The first of two TextView fields; the other is textViewSecond, and no textViewFirst exists.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * No pager is held next to this tab layout in this binding, unlike the ViewPager2 paired with
   * the tab strip in ChartSlidingTabBinding.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * First of twelve DinTextView fields numbered First to Twelfth; the ordinals follow declaration
   * order here and in the constructor.
   */
  @NonNull
  public final DinTextView dinTextFirst;

  @NonNull
  public final DinTextView dinTextSecond;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final DinTextView dinTextThird;

  @NonNull
  public final DinTextView dinTextFourth;

  @NonNull
  public final DinTextView dinTextFifth;

  @NonNull
  public final DinTextView dinTextSixth;

  @NonNull
  public final DinTextView dinTextSeventh;

  @NonNull
  public final DinTextView dinTextEighth;

  @NonNull
  public final DinTextView dinTextNinth;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewThird;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final DinTextView dinTextTenth;

  @NonNull
  public final DinTextView dinTextEleventh;

  @NonNull
  public final DinTextView dinTextTwelfth;

  /**
   * Twenty-six view arguments follow the superclass ones, and each lands in the field of the same
   * name; with twelve DinTextView parameters, an order mismatch in the calling subclass would
   * compile silently and swap labels.
   */
  protected CheckTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout linearLayoutFirst, FrameLayout frameLayoutFirst,
      LinearLayout linearLayoutSecond, TextView textView, RecyclerView recyclerViewFirst,
      RecyclerView recyclerViewSecond, SmartRefreshLayout refreshLayout,
      CommonTabLayout commonTabLayout, DinTextView dinTextFirst, DinTextView dinTextSecond,
      TextView textViewSecond, DinTextView dinTextThird, DinTextView dinTextFourth,
      DinTextView dinTextFifth, DinTextView dinTextSixth, DinTextView dinTextSeventh,
      DinTextView dinTextEighth, DinTextView dinTextNinth, View divider,
      RecyclerView recyclerViewThird, LinearLayout linearLayoutThird,
      FrameLayout frameLayoutSecond, DinTextView dinTextTenth, DinTextView dinTextEleventh,
      DinTextView dinTextTwelfth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.linearLayoutFirst = linearLayoutFirst;
    this.frameLayoutFirst = frameLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.textView = textView;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.refreshLayout = refreshLayout;
    this.commonTabLayout = commonTabLayout;
    this.dinTextFirst = dinTextFirst;
    this.dinTextSecond = dinTextSecond;
    this.textViewSecond = textViewSecond;
    this.dinTextThird = dinTextThird;
    this.dinTextFourth = dinTextFourth;
    this.dinTextFifth = dinTextFifth;
    this.dinTextSixth = dinTextSixth;
    this.dinTextSeventh = dinTextSeventh;
    this.dinTextEighth = dinTextEighth;
    this.dinTextNinth = dinTextNinth;
    this.divider = divider;
    this.recyclerViewThird = recyclerViewThird;
    this.linearLayoutThird = linearLayoutThird;
    this.frameLayoutSecond = frameLayoutSecond;
    this.dinTextTenth = dinTextTenth;
    this.dinTextEleventh = dinTextEleventh;
    this.dinTextTwelfth = dinTextTwelfth;
  }

  public static CheckTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's lookup for the check_tab id returns this class.
    return (CheckTabBinding)bind(component, view, R.layout.check_tab);
  }

  @NonNull
  public static CheckTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the inflated root; attachToRoot true
   * additionally adds it to that root.
   */
  @NonNull
  public static CheckTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CheckTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container.
    return (CheckTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_tab, null, false, component);
  }
}
