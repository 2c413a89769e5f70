/*
 * Holds typed references to five child views of one inflated layout: three TextViews, a
 * FakeBoldTextView and a CheckBox. Callers use these fields instead of looking views up by id.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with the same layout id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and forward the call.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class CheckItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FakeBoldTextView boldText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Subclasses pass in views that have already been located. Each one is stored once in a final
   * field, so the references stay the same for the life of the binding.
   */
  protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, FakeBoldTextView boldText, TextView thirdText,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.boldText = boldText;
    this.thirdText = thirdText;
    this.checkBox = checkBox;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a7, root, attachToRoot, component);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and its top-level layout
    // params have no parent to resolve against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a7, null, false, component);
  }

  public static CheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root inflated from this same layout id, since
    // ViewDataBinding builds the binding for that id.
    return (CheckItemBinding)ViewDataBinding.bind(component, view, R.layout.a7);
  }
}
