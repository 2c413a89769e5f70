/*
 * Gives typed access to five views of one layout: three LinearLayouts, a TextView and a
 * RecyclerView. The class is abstract with a protected constructor. Callers get instances from the
 * static inflate and bind factories, which differ only in whether the caller supplies a parent, an
 * attach flag and a binding component. When no component is given, it defaults through
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LinearListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * Stores each view it is given without change. The field annotations require all five to be
   * non-null.
   */
  protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout footerLayout, TextView titleText,
      LinearLayout contentLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.listView = listView;
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are forwarded as given. The binding returned is for the inflated
    // layout, whether or not it was added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O2, root, attachToRoot, component);
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, because it passes a null parent and a false attach flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O2, null, false, component);
  }

  public static LinearListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view, which should be the root inflated from this same layout id.
    return (LinearListBinding)ViewDataBinding.bind(component, view, R.layout.O2);
  }
}
