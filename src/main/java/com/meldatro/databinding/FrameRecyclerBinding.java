/*
 * Gives typed access to the FrameLayout and RecyclerView of the frame_recycler layout. The inflate
 * overloads build a new tree and the bind overloads wrap an existing one. Both paths reach
 * ViewDataBinding with the frame_recycler layout id, and they use DataBindingUtil's default
 * component when none is given.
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

public abstract class FrameRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are stored as given; nothing here sets a layout manager or adapter on the
   * RecyclerView, so the caller must do so.
   */
  protected FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout parameters shape the new
    // tree, but the tree is not added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frame_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root element's layout attributes are not applied until the view is
    // added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frame_recycler, null, false, component);
  }

  public static FrameRecyclerBinding bind(@NonNull View view) {
    // Wraps a frame_recycler tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrameRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.frame_recycler);
  }
}
