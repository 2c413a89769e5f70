/*
 * Holds references to the fourteen views of R.layout.form, including two EditText fields, a
 * RecyclerView and three layout containers, and builds itself by inflating that layout or by
 * wrapping a view already inflated from it. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.form. The shorter overloads only supply DataBindingUtil's default
 * component, and the one-argument inflate also leaves the result unparented.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final EditText secondInputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, EditText inputField, TextView titleText, TextView subtitleText,
      TextView captionText, TextView valueText, EditText secondInputField, TextView hintText,
      RecyclerView itemList, TextView footerText, TextView actionText, LinearLayout formLayout,
      RelativeLayout topPanel, RelativeLayout bottomPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.secondInputField = secondInputField;
    this.hintText = hintText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.actionText = actionText;
    this.formLayout = formLayout;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
  }

  /**
   * getDefaultComponent returns whatever component was last set on DataBindingUtil, or null if
   * none was.
   */
  public static FormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormBinding)ViewDataBinding.bind(component, view, R.layout.form);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the form is added to that parent, while the
    // binding's root still refers to the form's own top view.
    return (FormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form, null, false, component);
  }
}
