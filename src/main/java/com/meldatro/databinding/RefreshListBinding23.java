/*
 * Binds the views of the refresh_list23 layout to final fields, including a SmartRefreshLayout,
 * several FrameLayout and LinearLayout containers, and text views in plain, bold-styled and
 * DinTextView kinds. A binding is created either by inflating refresh_list23 or by binding a tree
 * already built from it. Both routes go through ViewDataBinding with that layout id. Overloads
 * lacking a component argument fetch DataBindingUtil's default component and delegate, so callers
 * usually need only the inflater, or the inflater, parent and attach flag.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;

public abstract class RefreshListBinding23 extends ViewDataBinding {
  /**
   * All fields are final and non-null, so they are fixed at construction and may be read without
   * checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final TextView textViewThird;

  /**
   * The pull-to-refresh container comes from the com.scwang smart refresh library; no refresh or
   * load-more listener is attached here, so the caller must set them.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final FakeBoldTextView fakeBoldTextViewSecond;

  @NonNull
  public final LinearLayout linearLayoutFifth;

  @NonNull
  public final DinTextView dinTextView;

  @NonNull
  public final LinearLayout linearLayoutSixth;

  @NonNull
  public final LinearLayout linearLayoutSeventh;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  /**
   * Seven LinearLayouts and seven TextViews appear among the parameters, so each field is matched
   * to its view only by argument position; a swap would compile but point fields at the wrong
   * views.
   */
  protected RefreshListBinding23(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, TextView textView,
      LinearLayout linearLayoutSecond, FrameLayout frameLayout, FakeBoldTextView fakeBoldTextView,
      TextView textViewSecond, LinearLayout linearLayoutThird, TextView textViewThird,
      SmartRefreshLayout smartRefreshLayout, TextView textViewFourth, TextView textViewFifth,
      LinearLayout linearLayoutFourth, FakeBoldTextView fakeBoldTextViewSecond,
      LinearLayout linearLayoutFifth, DinTextView dinTextView, LinearLayout linearLayoutSixth,
      LinearLayout linearLayoutSeventh, TextView textViewSixth, TextView textViewSeventh) {
    // Java requires this call before the assignments; it stores the component, the root view and
    // the observed-field count in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.linearLayoutSecond = linearLayoutSecond;
    this.frameLayout = frameLayout;
    this.fakeBoldTextView = fakeBoldTextView;
    this.textViewSecond = textViewSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.textViewThird = textViewThird;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.linearLayoutFourth = linearLayoutFourth;
    this.fakeBoldTextViewSecond = fakeBoldTextViewSecond;
    this.linearLayoutFifth = linearLayoutFifth;
    this.dinTextView = dinTextView;
    this.linearLayoutSixth = linearLayoutSixth;
    this.linearLayoutSeventh = linearLayoutSeventh;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
  }

  @NonNull
  public static RefreshListBinding23 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the inflated tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding23 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below with refresh_list23; with attachToRoot true the tree
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list23, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshListBinding23 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; passing a parent with false applies its layout parameters
    // without adding the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding23 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attach false: the returned view has no parent until the caller adds one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list23, null, false, component);
  }

  public static RefreshListBinding23 bind(@NonNull View view) {
    // For an existing refresh_list23 tree, such as one set as an activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding23 bind(@NonNull View view, @Nullable Object component) {
    // The cast gives callers this type's fields instead of the general binding.
    return (RefreshListBinding23)ViewDataBinding.bind(component, view, R.layout.refresh_list23);
  }
}
