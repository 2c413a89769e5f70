/*
 * Holds typed references to the views of the calendar_page3 layout, so callers can reach each view
 * without a findViewById lookup. The static inflate methods build a fresh view tree from that
 * layout, and the bind methods wrap a tree that already exists. Both paths end in ViewDataBinding,
 * which returns an instance of this abstract type with every field filled in. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate, so the layout id
 * appears only in the overloads that take a component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;
import views.calendar.CalendarLinearLayout;

/**
 * Abstract, so an instance can't be built with new here; it is obtained only through inflate or
 * bind.
 */
public abstract class CalendarPageBinding3 extends ViewDataBinding {
  /**
   * Every view field is final and non-null: it is set once in the constructor and points at the
   * same view for the binding's whole life, so callers can use it without null checks.
   */
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final DinTextView dinTextFirst;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DinTextView dinTextSecond;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * The calendar views use types from the com.haibin.calendarview library rather than platform
   * widgets, so code that drives them depends on that library's API.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLinearLayout calendarLinearLayout;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final DinTextView dinTextThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final DinTextView dinTextFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  /**
   * Arguments pair with the fields by position only; several neighbours share a type, such as the
   * four LinearLayouts and seven TextViews, so swapping two of them would still compile but wire a
   * field to the wrong view.
   */
  protected CalendarPageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, LinearLayout linearLayout, DinTextView dinTextFirst, TextView textView,
      DinTextView dinTextSecond, TextView textViewSecond, TextView textViewThird,
      CalendarLayout calendarLayout, CalendarView calendarView,
      CalendarLinearLayout calendarLinearLayout, LinearLayout linearLayoutSecond, ImageView imageView,
      LinearLayout linearLayoutThird, RadioGroup radioGroup, RadioButton radioButton,
      RadioButton radioButtonSecond, RecyclerView recyclerView, LinearLayout linearLayoutFourth,
      DinTextView dinTextThird, TextView textViewFourth, DinTextView dinTextFourth,
      TextView textViewFifth, SmartRefreshLayout smartRefreshLayout, TextView textViewSixth,
      TextView textViewSeventh, RecyclerView recyclerViewSecond) {
    // Java requires this call first; it hands the binding component, the root view and the count
    // of observed local fields to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.linearLayout = linearLayout;
    this.dinTextFirst = dinTextFirst;
    this.textView = textView;
    this.dinTextSecond = dinTextSecond;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.calendarLinearLayout = calendarLinearLayout;
    this.linearLayoutSecond = linearLayoutSecond;
    this.imageView = imageView;
    this.linearLayoutThird = linearLayoutThird;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.radioButtonSecond = radioButtonSecond;
    this.recyclerView = recyclerView;
    this.linearLayoutFourth = linearLayoutFourth;
    this.dinTextThird = dinTextThird;
    this.textViewFourth = textViewFourth;
    this.dinTextFourth = dinTextFourth;
    this.textViewFifth = textViewFifth;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.recyclerViewSecond = recyclerViewSecond;
  }

  @NonNull
  public static CalendarPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the new tree has no parent, and the
    // root element's layout attributes are not applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to calendar_page3; with attachToRoot true the new tree is added to
    // root, and when root is null attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_page3, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; root may still be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false: the returned root view
    // is detached and the caller must add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_page3, null, false, component);
  }

  public static CalendarPageBinding3 bind(@NonNull View view) {
    // For a calendar_page3 tree that is already inflated; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarPageBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type; the layout id tells the library
    // which binding to build for the given view.
    return (CalendarPageBinding3)ViewDataBinding.bind(component, view, R.layout.calendar_page3);
  }
}
