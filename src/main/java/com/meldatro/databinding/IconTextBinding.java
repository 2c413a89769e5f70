/*
 * Binds one layout that holds an ImageView and a TextView, keeping both as final non-null fields
 * set in the constructor. The inflate and bind overloads form a short chain. The variants without
 * a component add DataBindingUtil.getDefaultComponent() and call the component-taking variants,
 * which are the only ones that call ViewDataBinding with the layout id.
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

import com.meldatro.R;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * The superclass receives the root and the binding component. This constructor only records the
   * two child views.
   */
  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Central inflate path. Root and attachToRoot pass straight through, so a null root with
    // attachToRoot true still yields a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.q6, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.q6, null, false, component);
  }

  public static IconTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for this view and layout id, cast to this
    // type.
    return (IconTextBinding)ViewDataBinding.bind(component, view, R.layout.q6);
  }
}
