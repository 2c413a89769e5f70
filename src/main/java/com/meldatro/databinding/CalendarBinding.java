/*
 * Holds typed references to the views of the R.layout.calendar layout, and creates them either by
 * inflating that layout or by binding a view already inflated from it. Each bind and inflate
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload calls ViewDataBinding.bind or inflateInternal with
 * this layout id and casts the result to this type. The view fields are final and set once in the
 * constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.meldatro.R;

import views.DinTextView;

public abstract class CalendarBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CalendarView calendarView;

  @androidx.annotation.NonNull
  public final DinTextView dinText;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final TextView textView3;

  @androidx.annotation.NonNull
  public final TextView textView4;

  @androidx.annotation.NonNull
  public final ImageView imageView1;

  @androidx.annotation.NonNull
  public final ImageView imageView2;

  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, DinTextView dinText, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, ImageView imageView1, ImageView imageView2) {
    // Java requires the super call first; ViewDataBinding receives the component, root view and
    // local field count unchanged before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dinText = dinText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  public static CalendarBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.CalendarBinding#bind(android.view.View)}
   */
  @Deprecated
  public static CalendarBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not a subclass
    // of this type.
    return (CalendarBinding)ViewDataBinding.bind(component, view, R.layout.calendar);
  }

  @androidx.annotation.NonNull
  public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated hierarchy is also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.CalendarBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (CalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.CalendarBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflating with a null root and attachToRoot false leaves the new root view unattached, so
    // the caller must add it to a parent.
    return (CalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar, null, false, component);
  }
}
