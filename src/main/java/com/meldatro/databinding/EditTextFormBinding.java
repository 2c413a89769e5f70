/*
 * Exposes the views of R.layout.d as eight final, non-null fields: text views, two RelativeLayout
 * rows and an EditText. Inflating and binding both run through the static methods. The short
 * overloads add DataBindingUtil.getDefaultComponent() and hand off to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class EditTextFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout formTopRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputField;

  /**
   * Unlike the other seven fields, this one holds a BackStatusBinding object rather than a View,
   * so the views inside it are read through that object's own fields.
   */
  @NonNull
  public final BackStatusBinding inlineForm;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout formBottomRow;

  protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout formTopRow, TextView labelText, TextView hintText,
      EditText inputField, BackStatusBinding inlineForm, TextView actionText,
      RelativeLayout formBottomRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.formTopRow = formTopRow;
    this.labelText = labelText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.inlineForm = inlineForm;
    this.actionText = actionText;
    this.formBottomRow = formBottomRow;
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if non-null,
    // only supplies layout parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditTextFormBinding>inflateInternal(inflater, R.layout.d, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditTextFormBinding>inflateInternal(inflater, R.layout.d, null, false, component);
  }

  public static EditTextFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the top view of R.layout.d, and the result's fields point at the
    // children already inside that view, so nothing is inflated here.
    return (EditTextFormBinding) ViewDataBinding.bind(component, view, R.layout.d);
  }
}
