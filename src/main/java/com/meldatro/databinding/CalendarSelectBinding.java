/*
 * Holds typed references to twelve views of the calendar_select layout, among them two
 * RecyclerViews, a SmartRefreshLayout and a CalendarSelectView, and supplies static factories that
 * bind or inflate that layout. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those call
 * ViewDataBinding with R.layout.calendar_select and cast the result back to this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.CalendarSelectView;
import views.DinTextView;

public abstract class CalendarSelectBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final CalendarSelectView calendarSelectView;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final DinTextView dinTextFirst;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final DinTextView dinTextSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The superclass call must come first; after it, each view argument is copied into the field of
   * the same name, and all twelve fields stay final from then on.
   */
  protected CalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, CalendarSelectView calendarSelectView, LinearLayout linearLayoutFirst,
      LinearLayout linearLayoutSecond, DinTextView dinTextFirst, View divider,
      RecyclerView recyclerViewFirst, LinearLayout linearLayoutThird, DinTextView dinTextSecond,
      TextView textView, RecyclerView recyclerViewSecond, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.calendarSelectView = calendarSelectView;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.dinTextFirst = dinTextFirst;
    this.divider = divider;
    this.recyclerViewFirst = recyclerViewFirst;
    this.linearLayoutThird = linearLayoutThird;
    this.dinTextSecond = dinTextSecond;
    this.textView = textView;
    this.recyclerViewSecond = recyclerViewSecond;
    this.refreshLayout = refreshLayout;
  }

  public static CalendarSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards to the protected ViewDataBinding.bind, which resolves the binding through
    // DataBindingUtil for the calendar_select id; the downcast assumes that lookup yields this
    // class.
    return (CalendarSelectBinding)bind(component, view, R.layout.calendar_select);
  }

  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets inflation resolve the root's layout parameters against it; attachToRoot
   * true also adds the new hierarchy to that parent.
   */
  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CalendarSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_select, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static CalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CalendarSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_select, null, false, component);
  }
}
