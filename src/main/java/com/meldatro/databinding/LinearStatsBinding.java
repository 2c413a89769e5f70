/*
 * Typed holder for the twelve views of the linear_stats layout, abstract so that a concrete
 * subclass locates them: six LinearLayout rows, four TextViews and two ImageViews. The static bind
 * overloads wrap a view inflated earlier, and the inflate overloads create a new one. Every
 * overload lacking a component argument passes the library's default component on to the
 * deprecated variant.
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

import com.meldatro.R;

public abstract class LinearStatsBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout sideRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView valueText;

  /**
   * The argument order here is the contract with the subclass and does not follow the field order.
   * With six LinearLayout and four TextView parameters, most swaps stay type-correct and silently
   * bind a row or text to the wrong field.
   */
  protected LinearStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topRow, TextView titleText, ImageView leftIcon, LinearLayout middleRow,
      LinearLayout bottomRow, ImageView rightIcon, LinearLayout sideRow, TextView valueText,
      LinearLayout footerRow, LinearLayout actionRow, TextView captionText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRow = topRow;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.rightIcon = rightIcon;
    this.sideRow = sideRow;
    this.valueText = valueText;
    this.footerRow = footerRow;
    this.actionRow = actionRow;
    this.captionText = captionText;
    this.labelText = labelText;
  }

  /**
   * Needs a view whose layout is linear_stats, since the overload below binds against that layout
   * id.
   */
  public static LinearStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinearStatsBinding)bind(component, view, R.layout.linear_stats);
  }

  public static @NonNull LinearStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull LinearStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull LinearStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that carries a component ends in inflateInternal with
    // R.layout.linear_stats, and the result is cast to this class.
    return (LinearStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.linear_stats, root, attachToRoot, component);
  }

  @Deprecated
  public static @NonNull LinearStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (LinearStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.linear_stats, null, false, component);
  }
}
