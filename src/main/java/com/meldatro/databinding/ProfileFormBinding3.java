/*
 * Provides typed, final references to the views of layout resource W0 and the static factories
 * that produce them. The factories come in two groups: inflate overloads that create the view tree
 * from W0, and bind overloads that attach to a tree already inflated. Short overloads supply
 * DataBindingUtil.getDefaultComponent() and then call deprecated overloads that pass W0 to
 * ViewDataBinding.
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

/**
 * Holds a header TextView, a BackStatusBinding and seven TextViews of layout W0. Fields are final and
 * set once.
 */
public abstract class ProfileFormBinding3 extends ViewDataBinding {
  // views
  @NonNull                  public final TextView tvHeader;
  /**
   * Typed as a binding class rather than a view, so callers reach the nested layout's views
   * through this object's own fields.
   */
  @NonNull                  public final BackStatusBinding titleBar;
  @NonNull                  public final TextView tvField1;
  @NonNull                  public final TextView tvField2;
  @NonNull                  public final TextView tvField3;
  @NonNull                  public final TextView tvField4;
  @NonNull                  public final TextView tvField5;
  @NonNull                  public final TextView tvField6;
  @NonNull                  public final TextView tvField7;

  /**
   * Parameter order matches field order. The seven tvField arguments are interchangeable by type,
   * so a misordered argument would compile and attach the wrong TextView to a field.
   */
  protected ProfileFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader, BackStatusBinding titleBar, TextView tvField1, TextView tvField2,
      TextView tvField3, TextView tvField4, TextView tvField5, TextView tvField6,
      TextView tvField7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.titleBar = titleBar;
    this.tvField1 = tvField1;
    this.tvField2 = tvField2;
    this.tvField3 = tvField3;
    this.tvField4 = tvField4;
    this.tvField5 = tvField5;
    this.tvField6 = tvField6;
    this.tvField7 = tvField7;
  }

  @NonNull
  public static ProfileFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates W0 with no parent and without attaching it, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProfileFormBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.W0, root, attachToRoot, bindingComponent);
  }

  public static ProfileFormBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFormBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view tree that was already inflated from W0, so no inflation happens on this path.
    return (ProfileFormBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.W0);
  }

  @NonNull
  @Deprecated
  public static ProfileFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ProfileFormBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.W0, null, false, bindingComponent);
  }
}
