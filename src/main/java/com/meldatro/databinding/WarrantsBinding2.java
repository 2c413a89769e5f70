/*
 * Wraps layout g3, whose one exposed view is a WarrantsRv, in a binding object. Static inflate
 * overloads create the view from g3 and bind overloads wrap one already built, all through
 * ViewDataBinding with R.layout.g3. Overloads that omit the component use DataBindingUtil's
 * default component.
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

import views.WarrantsRv;

public abstract class WarrantsBinding2 extends ViewDataBinding {
  @NonNull
  public final WarrantsRv warrants;

  /**
   * Stores the single view handed in by the subclass; the field is final and set only here.
   */
  protected WarrantsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      WarrantsRv warrants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warrants = warrants;
  }

  @NonNull
  public static WarrantsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent given for layout params; attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarrantsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WarrantsBinding2>inflateInternal(inflater, R.layout.g3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WarrantsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates g3 with no parent and returns it unattached.
    return ViewDataBinding.<WarrantsBinding2>inflateInternal(inflater, R.layout.g3, null, false, component);
  }

  public static WarrantsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarrantsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Builds or reuses the binding for view under layout g3, then casts it.
    return (WarrantsBinding2)bind(component, view, R.layout.g3);
  }
}
