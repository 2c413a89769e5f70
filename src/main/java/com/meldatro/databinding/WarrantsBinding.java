/*
 * Gives typed access to thirteen views of the layout R.layout.a1: a BaseBar toolbar, a DinEditText
 * input, four DinTextViews, two ImageViews, a WarrantsRefreshRv, a plain RecyclerView, a
 * FrameLayout, a RelativeLayout and a TextView. Callers obtain instances through the static
 * factories, which call ViewDataBinding.bind for an existing view or
 * ViewDataBinding.inflateInternal to build one, then cast to this type. The short factories fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.WarrantsRefreshRv;

public abstract class WarrantsBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final DinTextView titleText;

  @NonNull
  public final DinEditText searchInput;

  @NonNull
  public final DinTextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final DinTextView hintText;

  @NonNull
  public final DinTextView counterText;

  /**
   * This list is of the custom type WarrantsRefreshRv, while listView is a plain RecyclerView, and
   * each field refers to its own separate view.
   */
  @NonNull
  public final WarrantsRefreshRv warrantsList;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView actionText;

  protected WarrantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, DinTextView titleText, DinEditText searchInput, DinTextView cancelText,
      ImageView clearIcon, ImageView searchIcon, DinTextView hintText, DinTextView counterText,
      WarrantsRefreshRv warrantsList, FrameLayout emptyLayout, RecyclerView listView,
      RelativeLayout containerLayout, TextView actionText) {
    // Four DinTextView parameters sit side by side, so a mistaken argument order compiles and
    // binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.hintText = hintText;
    this.counterText = counterText;
    this.warrantsList = warrantsList;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.containerLayout = containerLayout;
    this.actionText = actionText;
  }

  public static WarrantsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarrantsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, and the cast fails if the binding returned is of another type.
    return (WarrantsBinding)ViewDataBinding.bind(component, view, R.layout.a1);
  }

  @NonNull
  public static WarrantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and passes parent and attachToParent through unchanged.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WarrantsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (WarrantsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a1, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WarrantsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is returned unattached and must be
    // added by the caller.
    return (WarrantsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a1, null, false, component);
  }
}
