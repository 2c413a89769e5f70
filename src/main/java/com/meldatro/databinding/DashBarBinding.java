/*
 * Exposes the views of the dash_bar layout as final fields: a BaseBar, a DashView, a
 * RelativeLayout, an ImageView, and text views of several custom kinds alongside plain TextViews.
 * Instances come either from inflating dash_bar afresh or from binding an existing dash_bar tree.
 * Each path goes through ViewDataBinding with the layout id named in this class. Overloads without
 * a component argument look up DataBindingUtil's default component and pass it on.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public abstract class DashBarBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never reassigned, and the non-null
   * annotation lets callers use it without checks.
   */
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final DinTextView dinTextFirst;

  @NonNull
  public final DinTextView dinTextSecond;

  @NonNull
  public final DinTextView dinTextThird;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final DinTextView dinTextFourth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final DinTextView dinTextFifth;

  @NonNull
  public final PingTextView pingTextView;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final DinTextView dinTextSixth;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DinTextView dinTextSeventh;

  @NonNull
  public final DinTextView dinTextEighth;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final DinTextView dinTextNinth;

  @NonNull
  public final DinTextView dinTextTenth;

  @NonNull
  public final DinTextView dinTextEleventh;

  /**
   * Eleven DinTextView parameters are mixed in with the rest, so argument order is the only thing
   * that ties dinTextFirst through dinTextEleventh to their views; reordering them compiles
   * without error but mislabels views.
   */
  protected DashBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, DinTextView dinTextFirst, DinTextView dinTextSecond,
      DinTextView dinTextThird, DashView dashView, DinTextView dinTextFourth, TextView textView,
      RelativeLayout relativeLayout, DinTextView dinTextFifth, PingTextView pingTextView,
      TextView textViewSecond, DinTextView dinTextSixth, TextView textViewThird,
      FakeBoldTextView fakeBoldTextView, ImageView imageView, DinTextView dinTextSeventh,
      DinTextView dinTextEighth, TextView textViewFourth, DinTextView dinTextNinth,
      DinTextView dinTextTenth, DinTextView dinTextEleventh) {
    // Must come before the assignments, as Java demands; it stores the component, the root view
    // and the count of observed fields in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.dinTextFirst = dinTextFirst;
    this.dinTextSecond = dinTextSecond;
    this.dinTextThird = dinTextThird;
    this.dashView = dashView;
    this.dinTextFourth = dinTextFourth;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.dinTextFifth = dinTextFifth;
    this.pingTextView = pingTextView;
    this.textViewSecond = textViewSecond;
    this.dinTextSixth = dinTextSixth;
    this.textViewThird = textViewThird;
    this.fakeBoldTextView = fakeBoldTextView;
    this.imageView = imageView;
    this.dinTextSeventh = dinTextSeventh;
    this.dinTextEighth = dinTextEighth;
    this.textViewFourth = textViewFourth;
    this.dinTextNinth = dinTextNinth;
    this.dinTextTenth = dinTextTenth;
    this.dinTextEleventh = dinTextEleventh;
  }

  @NonNull
  public static DashBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (LayoutInflater, Object) overload, so the tree is inflated with no parent
    // and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the one below with the dash_bar layout id;
    // attachToRoot only matters when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dash_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DashBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false and a non-null root, the root's
    // layout parameters are applied but the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to passing a null root and false, which leaves the returned root view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dash_bar, null, false, component);
  }

  public static DashBarBinding bind(@NonNull View view) {
    // Use this when a dash_bar tree already exists, for example one included in a larger screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (DashBarBinding)ViewDataBinding.bind(component, view, R.layout.dash_bar);
  }
}
