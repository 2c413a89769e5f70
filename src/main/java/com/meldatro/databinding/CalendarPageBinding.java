/*
 * Binds the views of R.layout.calendar_page to typed final fields, so callers reach the toolbar,
 * calendar selector, lists, refresh layout and text views without looking each one up. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and both bind
 * overloads end in ViewDataBinding.bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from these
 * factory calls, and its fields are set once in the constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.CalendarSelectView;
import views.DinTextView;

public abstract class CalendarPageBinding extends ViewDataBinding {
  @NonNull
  public final CalendarSelectView calendarView;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DinTextView monthText;

  @NonNull
  public final DinTextView totalText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters arrive in a different order from the field declarations, so a caller must pass
   * views by position in exactly this sequence. Swapping two arguments of the same type, such as
   * leftLayout and rightLayout or dateList and itemList, still compiles but points each field at
   * the wrong view.
   */
  protected CalendarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, CalendarSelectView calendarView, LinearLayout leftLayout,
      LinearLayout rightLayout, DinTextView monthText, View divider, RecyclerView dateList,
      LinearLayout bottomLayout, DinTextView totalText, TextView hintText, ImageView hintIcon,
      RecyclerView itemList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.calendarView = calendarView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.monthText = monthText;
    this.divider = divider;
    this.dateList = dateList;
    this.bottomLayout = bottomLayout;
    this.totalText = totalText;
    this.hintText = hintText;
    this.hintIcon = hintIcon;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the page even when attachToRoot is false. With
    // attachToRoot true the page is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_page, null, false, component);
  }

  public static CalendarPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated calendar_page tree; the base binding that
    // comes back is cast down to this type.
    return (CalendarPageBinding)ViewDataBinding.bind(component, view, R.layout.calendar_page);
  }
}
