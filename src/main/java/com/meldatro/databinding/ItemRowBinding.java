/*
 * Lets callers create or wrap an R.layout.item_row view tree and reach its title, value and status
 * texts, its three layouts and a nested binding for an included bar. Inflation runs through
 * ViewDataBinding.inflateInternal and wrapping runs through ViewDataBinding.bind.
 * DataBindingUtil's default component is used whenever the caller omits one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Holds the views of R.layout.item_row, including a BackStatusBinding, three RelativeLayouts and three
 * TextViews. The fields are final and set only in the constructor.
 */
public abstract class ItemRowBinding extends ViewDataBinding {
  /**
   * This field is a binding rather than a View, so the included bar's own views are reached
   * through this object and its root through its getRoot().
   */
  @NonNull
  public final BackStatusBinding includedBar;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * The views and the nested binding are passed in an order unlike the field order. The three
   * RelativeLayout parameters and the three TextView parameters can each be swapped without a
   * compile error, which would, for example, put the value text into statusText.
   */
  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout leftLayout, TextView valueText, RelativeLayout rightLayout,
      BackStatusBinding includedBar, TextView statusText, RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftLayout = leftLayout;
    this.valueText = valueText;
    this.rightLayout = rightLayout;
    this.includedBar = includedBar;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_row, null, false, component);
  }

  public static ItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_row tree; the result is the base binding cast to this
    // type.
    return (ItemRowBinding)ViewDataBinding.bind(component, view, R.layout.item_row);
  }
}
