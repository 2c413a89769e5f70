/*
 * Holds the toolbar, RecyclerView and DinTextView of the recycler_text layout in final fields set
 * once by the constructor. Each factory reaches ViewDataBinding with R.layout.recycler_text,
 * either inflating anew or binding an existing view. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

import views.BaseBar;
import views.DinTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

  /**
   * This class sets no visibility, so the caller decides whether emptyText or recyclerView is
   * shown.
   */
  @NonNull public final DinTextView emptyText;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final BaseBar toolbar;

  /**
   * Each parameter has a distinct type, so positional order is checked by the compiler. The super
   * call stores the root view first.
   */
  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, RecyclerView recyclerView, DinTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's LayoutParams apply; attachToRoot true also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerTextBinding>inflateInternal(inflater, R.layout.recycler_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerTextBinding>inflateInternal(inflater, R.layout.recycler_text, null, false, component);
  }

  public static RecyclerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_text.
    return (RecyclerTextBinding)ViewDataBinding.bind(component, view, R.layout.recycler_text);
  }
}
