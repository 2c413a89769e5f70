/*
 * Holds three views of R.layout.Q2, a View named divider, a FrameLayout and a RecyclerView. It
 * offers static methods that either inflate that layout or bind an existing tree of it. The
 * overloads lacking a component pass DataBindingUtil.getDefaultComponent() along, so every path
 * ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.Q2.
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

public abstract class RecyclerFrameBinding2 extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listView;

  protected RecyclerFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout frameContainer, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.frameContainer = frameContainer;
    this.listView = listView;
  }

  @NonNull
  public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, true, null) inflates R.layout.Q2 and adds it to parent at
    // once, and the returned binding still refers to the inflated layout's views.
    return ViewDataBinding.<RecyclerFrameBinding2>inflateInternal(inflater, R.layout.Q2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerFrameBinding2>inflateInternal(inflater, R.layout.Q2, null, false, component);
  }

  public static RecyclerFrameBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFrameBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, and view should be the top view of an R.layout.Q2 tree.
    return (RecyclerFrameBinding2) ViewDataBinding.bind(component, view, R.layout.Q2);
  }
}
