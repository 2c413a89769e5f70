/*
 * Binds a bar and a PlateStockRv from one data-bound layout and keeps them as final typed fields.
 * Each static factory routes to ViewDataBinding.bind or inflateInternal with layout id g1 and
 * casts the result to this type. The non-deprecated ones get DataBindingUtil's default component
 * and defer to the overloads that accept an explicit component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.PlateStockRv;

public abstract class PlateStockBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar bar;

  @NonNull
  public final PlateStockRv plateStockView;

  /**
   * Passes the component, root and local field count up before storing the two views; no null
   * checks are made here.
   */
  protected PlateStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar bar, PlateStockRv plateStockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.plateStockView = plateStockView;
  }

  public static PlateStockBinding bind(@NonNull View view) {
    // Uses the default component as it stands at call time.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlateStockBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The root view must belong to layout g1, because the binding built for that id is cast to
    // this class.
    return (PlateStockBinding)bind(bindingComponent, view, R.layout.g1);
  }

  @NonNull
  public static PlateStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithComponent with the default component, so no parent and no
    // attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlateStockBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent pass through unchanged.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlateStockBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // With a parent and attachToParent false, the caller still has to add the returned root to a
    // view hierarchy.
    return (PlateStockBinding)inflateInternal(inflater, R.layout.g1, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlateStockBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // LayoutInflater gets no parent, so the root element's layout_ values from g1 are lost.
    return (PlateStockBinding)inflateInternal(inflater, R.layout.g1, null, false, bindingComponent);
  }
}
