/*
 * Binds R.layout.recycler to typed fields for an included empty-state layout and a RecyclerView.
 * It offers static bind and inflate overloads, each passing that layout id to ViewDataBinding and
 * casting the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

/**
 * Holds the included EmptyStateBinding and the RecyclerView of R.layout.recycler. It is the same
 * shape as RecyclerRefreshBinding2 but has no refresh layout.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
  /**
   * Typed as EmptyStateBinding rather than a View, so the included layout's own views are reached
   * through this nested binding.
   */
  @NonNull
  public final EmptyStateBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding includedBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
  }

  public static RecyclerBinding bind(@NonNull View view) {
    // Substitutes DataBindingUtil.getDefaultComponent(), possibly null, and delegates to the
    // deprecated overload, so removing that overload breaks this one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBinding)bind(component, view, R.layout.recycler);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (RecyclerBinding)inflateInternal(inflater, R.layout.recycler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the root unattached.
    return (RecyclerBinding)inflateInternal(inflater, R.layout.recycler, null, false, component);
  }
}
