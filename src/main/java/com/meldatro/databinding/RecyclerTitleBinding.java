/*
 * Abstract data binding for layout R.layout.W8 that exposes a LinearLayout, a TextView and a
 * RecyclerView as public final fields. Callers obtain it through static factories: bind wraps a
 * view tree that already exists, and the inflate methods build a new tree with
 * ViewDataBinding.inflateInternal. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, so every route reaches the
 * library with the same layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the three views from the concrete
   * subclass are only stored.
   */
  protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public static RecyclerTitleBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTitleBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout W8, since the binding that bind returns is cast
    // to this type.
    return (RecyclerTitleBinding)ViewDataBinding.bind(component, view, R.layout.W8);
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTitleBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params for the root; with true the
    // root is also added as a child.
    return (RecyclerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W8, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until the caller attaches
    // it.
    return (RecyclerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W8, null, false, component);
  }
}
