/*
 * Wraps a data-bound layout that holds a TextView and a MaxHeightRecyclerView, keeping both as
 * final typed fields. Binding an existing root view and inflating layout a2 both go through
 * ViewDataBinding helpers with that same id, and the result is cast to this type. The overloads
 * without a component use DataBindingUtil's default one and delegate to the deprecated
 * component-taking versions.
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

import views.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final MaxHeightRecyclerView listView;

  /**
   * Positional parameters match the field order; the base constructor runs first, and only then
   * are the two views stored.
   */
  protected MaxHeightListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, MaxHeightRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.listView = listView;
  }

  public static MaxHeightListBinding bind(@NonNull View view) {
    // Picks up the current default component and defers to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaxHeightListBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Only a root view inflated from a2 gives a binding of this type to cast.
    return (MaxHeightListBinding)bind(bindingComponent, view, R.layout.a2);
  }

  @NonNull
  public static MaxHeightListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithComponent with the default component: no parent, not attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaxHeightListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged and adds only the default component.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaxHeightListBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // With a non-null parent, the root's layout params come from parent even when attachToParent
    // is false.
    return (MaxHeightListBinding)inflateInternal(inflater, R.layout.a2, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MaxHeightListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent: the size and margin attributes on the a2 root are dropped by LayoutInflater.
    return (MaxHeightListBinding)inflateInternal(inflater, R.layout.a2, null, false, bindingComponent);
  }
}
