/*
 * Gives access to a toolbar, a FrameLayout container, a RecyclerView and a nested binding for an
 * included empty-state layout, all from recycler_frame. Factories inflate that layout or bind to
 * an existing view through ViewDataBinding, and the overloads without a component argument take
 * the default component. The class does not populate the list or switch between the list and the
 * empty state.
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

import views.BaseBar;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

  @NonNull public final FrameLayout container;

  /**
   * This is a nested binding rather than a view. Reach its views through this object; it is typed
   * to a layout of its own.
   */
  @NonNull public final EmptyStateBinding emptyStateBinding;

  /**
   * A RecyclerView lists nothing until a layout manager and an adapter are set, and this binding
   * sets neither.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final BaseBar toolbar;

  /**
   * Views are matched by position, and each parameter here has a distinct type, so a misordering
   * fails to compile. The super call stores the root view first.
   */
  protected RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, FrameLayout container, EmptyStateBinding emptyStateBinding,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.emptyStateBinding = emptyStateBinding;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerFrameBinding>inflateInternal(inflater, R.layout.recycler_frame, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerFrameBinding>inflateInternal(inflater, R.layout.recycler_frame, null, false, component);
  }

  public static RecyclerFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes it came from recycler_frame.
    return (RecyclerFrameBinding)ViewDataBinding.bind(component, view, R.layout.recycler_frame);
  }
}
