/*
 * Connects R.layout.relative_list to typed fields for a RelativeLayout, a RecyclerView and three
 * TextViews, and supplies bind and inflate factories that resolve the layout id through
 * ViewDataBinding. Three of the five factories carry @Deprecated, and the other two reach them
 * internally by filling in DataBindingUtil's default component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class RelativeListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  /**
   * nameText, dateText and countText share the TextView type, so their argument order must match
   * the caller's; a swap compiles but points fields at the wrong views.
   */
  protected RelativeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView nameText, RecyclerView recyclerList, TextView dateText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.recyclerList = recyclerList;
    this.dateText = dateText;
    this.countText = countText;
  }

  public static RelativeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on relative_list mapping to a subclass of this type; any other binding class
    // throws ClassCastException here.
    return (RelativeListBinding)ViewDataBinding.bind(component, view, R.layout.relative_list);
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with root and attachToRoot unchanged; only the component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RelativeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the inflated list detached from any parent.
    return (RelativeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_list, null, false, component);
  }
}
