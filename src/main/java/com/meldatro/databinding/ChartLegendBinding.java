/*
 * Exposes the views of the R.layout.u1 layout, three DinTextView fields and one plain TextView, as
 * final fields so callers need no view lookups. It builds instances either by binding an existing
 * view or by inflating that layout. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal and casts the result to this type. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public abstract class ChartLegendBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DinTextView firstText;

  @androidx.annotation.NonNull
  public final DinTextView secondText;

  @androidx.annotation.NonNull
  public final TextView plainText;

  @androidx.annotation.NonNull
  public final DinTextView thirdText;

  /**
   * Parameters arrive in the same order as the fields. Because firstText, secondText and thirdText
   * are all DinTextView, mixing them up at the call site compiles but wires the wrong view.
   */
  protected ChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView firstText, DinTextView secondText, TextView plainText, DinTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.plainText = plainText;
    this.thirdText = thirdText;
  }

  public static ChartLegendBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows a null component. The non-deprecated bindView routes here with the
   * default component, so both paths bind the same way.
   */
  @Deprecated
  public static ChartLegendBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ChartLegendBinding)ViewDataBinding.bind(component, view, R.layout.u1);
  }

  @androidx.annotation.NonNull
  public static ChartLegendBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, so the root comes back with no parent and unattached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ChartLegendBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the given parent; when parent is null, attachToParent has nothing to attach
    // to.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChartLegendBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return (ChartLegendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u1, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ChartLegendBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (ChartLegendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u1, null, false, component);
  }
}
