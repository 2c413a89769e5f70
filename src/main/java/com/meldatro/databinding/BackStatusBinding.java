/*
 * Gives typed access to seven views of the back_status layout and holds the static factories that
 * produce an instance for it. Every factory ends in ViewDataBinding: the bind forms call its
 * protected bind with R.layout.back_status, the inflate forms call inflateInternal with that id,
 * and the result is cast to this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which stays null unless one was registered.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BackView;
import views.FakeBoldTextView;
import views.StatusView;

public abstract class BackStatusBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView;

  /**
   * Runs the superclass setup with the root and the count of observable local fields first, then
   * stores each view once; the fields are final, so they cannot be rebound later.
   */
  protected BackStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, ImageView imageView, TextView textViewFirst, StatusView statusView,
      TextView textViewSecond, LinearLayout linearLayout, FakeBoldTextView fakeBoldTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.imageView = imageView;
    this.textViewFirst = textViewFirst;
    this.statusView = statusView;
    this.textViewSecond = textViewSecond;
    this.linearLayout = linearLayout;
    this.fakeBoldTextView = fakeBoldTextView;
  }

  /**
   * Expects a view that was inflated from back_status; the cast in the two-argument form relies on
   * the runtime returning this binding type for that id.
   */
  public static BackStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackStatusBinding)bind(component, view, R.layout.back_status);
  }

  @NonNull
  public static BackStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BackStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.back_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BackStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.back_status, null, false, component);
  }
}
