/*
 * Exposes fourteen views of the price_info layout as final fields that the constructor assigns
 * once. The static factories inflate price_info or bind to a view already built from it, each
 * through ViewDataBinding with R.layout.price_info. Overloads without a component parameter fill
 * it in from DataBindingUtil.getDefaultComponent(). The class only holds view references; it sets
 * no text or values on them.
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

import views.DinTextView;
import views.FakeBoldTextView;

public abstract class PriceInfoBinding extends ViewDataBinding {

  @NonNull public final FakeBoldTextView amountText;

  @NonNull public final DinTextView countText;

  @NonNull public final DinTextView dateText;

  @NonNull public final FakeBoldTextView headingText;

  @NonNull public final TextView hintText;

  @NonNull public final TextView labelText;

  @NonNull public final FakeBoldTextView nameText;

  @NonNull public final RelativeLayout footerLayout;

  @NonNull public final DinTextView priceText;

  /**
   * This field is separate from getRoot(). That method returns the _root passed to the
   * constructor, while this field comes from its own argument, so the two need not be the same
   * view.
   */
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final DinTextView tagText;

  @NonNull public final DinTextView timeText;

  @NonNull public final DinTextView totalText;

  @NonNull public final DinTextView valueText;

  /**
   * Seven DinTextView and three FakeBoldTextView parameters share types, so their positional order
   * must match exactly. The compiler cannot tell amountText from nameText, for example. The super
   * call precedes the assignments and stores the root view.
   */
  protected PriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView amountText, FakeBoldTextView headingText, DinTextView countText,
      TextView hintText, TextView labelText, DinTextView dateText,
      DinTextView priceText, DinTextView tagText, RelativeLayout footerLayout,
      DinTextView timeText, RelativeLayout rootLayout, DinTextView totalText,
      DinTextView valueText, FakeBoldTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.headingText = headingText;
    this.countText = countText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.rootLayout = rootLayout;
    this.totalText = totalText;
    this.valueText = valueText;
    this.nameText = nameText;
  }

  @NonNull
  public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplying the parent lets the root's layout_ attributes resolve against it; attachToRoot true
   * also adds the root to it.
   */
  @NonNull
  public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriceInfoBinding>inflateInternal(inflater, R.layout.price_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached from inflate(inflater): the component is the default one, root is null and
    // attachToRoot is false.
    return ViewDataBinding.<PriceInfoBinding>inflateInternal(inflater, R.layout.price_info, null, false, component);
  }

  public static PriceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view without inflating; the cast assumes the view came from price_info.
    return (PriceInfoBinding)ViewDataBinding.bind(component, view, R.layout.price_info);
  }
}
