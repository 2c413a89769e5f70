/*
 * Holds typed references to the views of the form_detail layout and creates them either by
 * inflating that layout or by binding a view already inflated from it. Every static factory ends
 * in one of two base-class calls, inflateInternal or bind, each given R.layout.form_detail and a
 * binding component. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * a binding's view references never change after it is created.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class FormDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText inputField;

  /**
   * A binding object rather than a View, so its views are not reached through this field as
   * directly as the plain widgets are.
   */
  @NonNull
  public final BackStatusBinding formField;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments arrive in an order unlike the field declarations, and seven of them are TextViews,
   * so a caller that swaps two of them still compiles but wires the wrong view to a field.
   */
  protected FormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView actionView, @NonNull TextView hintView, @NonNull TextView footerView,
      @NonNull TextView captionView, @NonNull TextView subtitleView,
      @NonNull EditText inputField, @NonNull BackStatusBinding formField, @NonNull TextView labelView,
      @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.hintView = hintView;
    this.footerView = footerView;
    this.captionView = captionView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.inputField = inputField;
    this.formField = formField;
    this.titleView = titleView;
  }

  @NonNull
  public static FormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FormDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FormDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_detail, null, false, component);
  }

  public static FormDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormDetailBinding)ViewDataBinding.bind(component, view, R.layout.form_detail);
  }
}
