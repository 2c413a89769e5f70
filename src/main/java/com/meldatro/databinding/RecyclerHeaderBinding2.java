/*
 * Abstract data binding for layout R.layout.f3 that exposes a TextView, a RecyclerView, an
 * ImageView and a nested EmptyStateBinding as public final fields. Static factories create an
 * instance either by wrapping an existing view tree through ViewDataBinding.bind or by inflating
 * through ViewDataBinding.inflateInternal. Overloads without a component call their deprecated
 * counterparts with DataBindingUtil.getDefaultComponent(), so every path uses the same layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class RecyclerHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object for an included layout rather than a view; its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final EmptyStateBinding headerBinding;

  @NonNull
  public final ImageView imageView;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the views and
   * nested binding supplied by a concrete subclass.
   */
  protected RecyclerHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, EmptyStateBinding headerBinding,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
  }

  public static RecyclerHeaderBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerHeaderBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view from layout f3, because bind returns the binding class that belongs
    // to that layout.
    return (RecyclerHeaderBinding2)ViewDataBinding.bind(component, view, R.layout.f3);
  }

  @NonNull
  public static RecyclerHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerHeaderBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerHeaderBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false the parent only shapes the root's layout params; when true the
    // root is also attached to it.
    return (RecyclerHeaderBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.f3, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerHeaderBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new root detached and without parent layout params.
    return (RecyclerHeaderBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.f3, null, false, component);
  }
}
