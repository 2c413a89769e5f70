/*
 * Binds the layout R.layout.a0 to four views stored in final fields: a BaseBar toolbar, a
 * RecyclerView and two TextViews. bind wraps an inflated view and the inflate forms create the
 * layout. The versions without a component fetch DataBindingUtil.getDefaultComponent() before
 * delegating to the deprecated versions.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public abstract class TitledListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    // titleText and subtitleText share a type, so passing them in swapped order would compile and
    // bind each field to the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TitledListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitledListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for the view is not this
    // type.
    return (TitledListBinding)ViewDataBinding.bind(component, view, R.layout.a0);
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitledListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent, so adding binding.getRoot() again would throw
    // IllegalStateException.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitledListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (TitledListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TitledListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return (TitledListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a0, null, false, component);
  }
}
