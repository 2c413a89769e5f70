/*
 * Gives typed access to the image, container, frame, list and text views of layout j4. The static
 * inflate overloads create the views from j4, and the bind overloads attach to a view tree that
 * already exists. Both routes hand R.layout.j4 and a component to ViewDataBinding, taking
 * DataBindingUtil's default component when none is passed. A concrete subclass supplies the five
 * views through the protected constructor, and they stay fixed for the life of the binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frame;

  /**
   * The list view inside j4; any adapter or layout manager for it has to be set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored in the order given, and each has a distinct view type, so a mismatched
   * argument fails to compile instead of landing in the wrong field.
   */
  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout container, FrameLayout frame, RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false sizes the root view by the parent's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageListBinding>inflateInternal(inflater, R.layout.j4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: root is passed as null and attachToRoot as false.
    return ViewDataBinding.<ImageListBinding>inflateInternal(inflater, R.layout.j4, null, false, component);
  }

  public static ImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or reuses the binding for view using layout j4 and casts the result to this type.
    return (ImageListBinding)bind(component, view, R.layout.j4);
  }
}
