/*
 * Wraps the views of the relative_text2 layout, a RelativeLayout, a TextView and two DinTextViews,
 * in final fields. A binding comes from inflating relative_text2 or from binding a tree already
 * built from it. Both routes go through ViewDataBinding with that layout id, and the
 * component-free overloads pass DataBindingUtil's default component.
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

import com.meldatro.R;

import views.DinTextView;

public abstract class RelativeTextBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DinTextView dinTextFirst;

  @NonNull
  public final DinTextView dinTextSecond;

  /**
   * The two DinTextView parameters share a type, so their order alone decides which view
   * dinTextFirst and dinTextSecond hold.
   */
  protected RelativeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView textView, DinTextView dinTextFirst,
      DinTextView dinTextSecond) {
    // Runs first, as Java requires, handing the root view and component to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.dinTextFirst = dinTextFirst;
    this.dinTextSecond = dinTextSecond;
  }

  @NonNull
  public static RelativeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload that takes a component, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelativeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the layout's root attributes go unapplied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.relative_text2, root, attachToRoot, component);
  }

  @NonNull
  public static RelativeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelativeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.relative_text2, null, false, component);
  }

  public static RelativeTextBinding2 bind(@NonNull View view) {
    // Use this when relative_text2 is already inflated; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeTextBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's general result to this type for a relative_text2 view.
    return (RelativeTextBinding2)ViewDataBinding.bind(component, view, R.layout.relative_text2);
  }
}
