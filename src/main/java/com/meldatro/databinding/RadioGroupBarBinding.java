/*
 * Holds final references to five views of layout R.layout.h1: a BaseBar, a LinearLayout, a
 * RadioGroup and two RadioButtons. Instances come from the static bind and inflate factories; the
 * ones without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that call ViewDataBinding with this layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class RadioGroupBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  /**
   * firstRadio and secondRadio share the type RadioButton, so only argument order in the
   * constructor keeps each field on its own button.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  protected RadioGroupBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, RadioButton firstRadio, LinearLayout radioLayout, RadioButton secondRadio,
      RadioGroup radioGroup) {
    // The base constructor takes the root view, the component as given and the local field count
    // before the five views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.firstRadio = firstRadio;
    this.radioLayout = radioLayout;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
  }

  public static RadioGroupBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioGroupBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this class's layout for the returned binding to cast to
    // RadioGroupBarBinding.
    return (RadioGroupBarBinding)ViewDataBinding.bind(component, view, R.layout.h1);
  }

  @NonNull
  public static RadioGroupBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioGroupBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioGroupBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (RadioGroupBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h1, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RadioGroupBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached root that has no LayoutParams from
    // any container.
    return (RadioGroupBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h1, null, false, component);
  }
}
