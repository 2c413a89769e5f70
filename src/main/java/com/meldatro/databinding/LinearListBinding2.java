/*
 * Wraps R.layout.linear_list2 with typed handles to a LinearLayout, a RecyclerView and a TextView.
 * It offers bind and inflate factories that all end in ViewDataBinding.bind or inflateInternal
 * with that layout id, taking DataBindingUtil's default component when the caller gives none.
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

public abstract class LinearListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * Called only from a concrete subclass; the three views are fixed for the binding's lifetime
   * because the fields are final.
   */
  protected LinearListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  public static LinearListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type; otherwise it throws
    // ClassCastException.
    return (LinearListBinding2)ViewDataBinding.bind(component, view, R.layout.linear_list2);
  }

  @NonNull
  public static LinearListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and delegates, so root and attachToRoot reach the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LinearListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.linear_list2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LinearListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the result is not attached to any parent.
    return (LinearListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.linear_list2, null, false, component);
  }
}
