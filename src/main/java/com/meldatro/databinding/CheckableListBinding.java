/*
 * Holds typed references to the four views of the R.layout.w7 layout (a checkbox, two text views
 * and a RecyclerView). Its static factories either inflate that layout or attach to a view that
 * was already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to the variant that takes one. That variant
 * hands the layout id to ViewDataBinding and casts the result to this abstract type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class CheckableListBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CheckBox selectBox;

  @androidx.annotation.NonNull
  public final TextView captionText;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final RecyclerView itemList;

  /**
   * Subclasses pass the views they found in the layout. The base constructor receives the binding
   * component, the root view and the number of observed local fields. Each view reference is then
   * fixed for the binding's lifetime.
   */
  protected CheckableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectBox, TextView captionText, TextView countText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.captionText = captionText;
    this.countText = countText;
    this.itemList = itemList;
  }

  public static CheckableListBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableListBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the cast
    // assumes the view was inflated from w7.
    return (CheckableListBinding)ViewDataBinding.bind(component, view, R.layout.w7);
  }

  @androidx.annotation.NonNull
  public static CheckableListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CheckableListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CheckableListBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (CheckableListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w7, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CheckableListBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, so no parent supplies its
    // layout params.
    return (CheckableListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w7, null, false, component);
  }
}
