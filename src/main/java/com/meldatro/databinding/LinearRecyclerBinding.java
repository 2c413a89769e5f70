/*
 * Binds the views of the R.layout.N2 layout: three LinearLayout sections, a title TextView and a
 * RecyclerView. It offers static factories that bind an existing view or inflate the layout
 * afresh. All factories end in ViewDataBinding.bind or ViewDataBinding.inflateInternal and cast
 * the result to this abstract type, with DataBindingUtil.getDefaultComponent() used where no
 * component is given.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout headerLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bodyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * The RecyclerView is only stored here. Its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @androidx.annotation.NonNull
  public final RecyclerView itemList;

  /**
   * headerLayout, bodyLayout and footerLayout are adjacent parameters of the same type, so
   * reordering them at the call site compiles but swaps which container each field names.
   */
  protected LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout bodyLayout, LinearLayout footerLayout,
      TextView titleText, RecyclerView itemList) {
    // The superclass call must come first, as Java requires, and it registers the component, root
    // and observed-field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.itemList = itemList;
  }

  public static LinearRecyclerBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearRecyclerBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // R.layout.N2 is a separate resource from the R.layout.n2 that RefreshRecyclerBinding2 binds,
    // because Java identifiers are case-sensitive. Writing the wrong case binds the other layout,
    // and the cast then fails.
    return (LinearRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.N2);
  }

  @androidx.annotation.NonNull
  public static LinearRecyclerBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates through inflateWithComponent, so the result is inflated without a parent and left
    // detached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LinearRecyclerBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LinearRecyclerBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // attachToParent true adds the root to parent; with false, parent only shapes the root's
    // layout parameters.
    return (LinearRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N2, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LinearRecyclerBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (LinearRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.N2, null, false, component);
  }
}
