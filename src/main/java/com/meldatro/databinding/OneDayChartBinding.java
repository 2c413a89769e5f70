/*
 * Holds five views of one data-bound layout: a plain spacer View, a OneDayView, two FrameLayouts
 * and a RecyclerView. Static factories build the binding for layout T2, either from an existing
 * root view through ViewDataBinding.bind or by inflating through inflateInternal, and cast the
 * result to this type. The entry points without a component look up DataBindingUtil's default
 * component and forward to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.chart.OneDayView;

public abstract class OneDayChartBinding extends ViewDataBinding {
  @NonNull
  public final View spacerView;

  @NonNull
  public final OneDayView oneDayView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments bind to fields by position. frameLayout and secondFrameLayout share a type, so
   * passing them in swapped order would compile and quietly give each field the other view.
   */
  protected OneDayChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacerView, OneDayView oneDayView, FrameLayout frameLayout,
      FrameLayout secondFrameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerView = spacerView;
    this.oneDayView = oneDayView;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.recyclerView = recyclerView;
  }

  public static OneDayChartBinding bind(@NonNull View view) {
    // Reads the default component when called and forwards to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneDayChartBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // T2 is the layout id DataBindingUtil uses to pick the binding for this root; the cast expects
    // this class.
    return (OneDayChartBinding)bind(bindingComponent, view, R.layout.T2);
  }

  @NonNull
  public static OneDayChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation via inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneDayChartBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the component is supplied here; the parent and flag go on as given.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneDayChartBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the new root to parent; false uses parent only for layout params.
    return (OneDayChartBinding)inflateInternal(inflater, R.layout.T2, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static OneDayChartBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With null parent, the layout_ attributes on the T2 root are not applied.
    return (OneDayChartBinding)inflateInternal(inflater, R.layout.T2, null, false, bindingComponent);
  }
}
