/*
 * Abstract data-binding class for layout R.layout.C1 that exposes three TextView labels, two
 * DinTextView fields and a status TextView as final fields. Static bind wraps an existing view and
 * static inflate builds a new tree. Each ends in ViewDataBinding with R.layout.C1 and casts back
 * to this type, using the default component from DataBindingUtil when none is passed.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Declared as the custom DinTextView, so callers get that type directly without casting.
   */
  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final DinTextView totalText;

  @NonNull
  public final TextView statusText;

  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceLabel, TextView dateLabel, TextView nameLabel, DinTextView amountText,
      DinTextView totalText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.amountText = amountText;
    this.totalText = totalText;
    this.statusText = statusText;
  }

  public static OrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // R.layout.C1 is a different resource from the R.layout.c1 used by BannerIndicatorBinding; the
    // two identifiers differ only in letter case.
    return (OrderDetailBinding)bind(component, view, R.layout.C1);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C1, null, false, component);
  }
}
