/*
 * Exposes the views of R.layout.lottie_status as final typed fields. Among them are a
 * LottieAnimationView from the Lottie library, and FakeBoldTextView, StatusView and DinTextView
 * from the views package. Every factory method funnels into ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() first.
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

import com.airbnb.lottie.LottieAnimationView;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.StatusView;

public abstract class LottieStatusBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView boldTitleText;

  /**
   * Typed as LottieAnimationView, so Lottie animation calls can be made on it without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final DinTextView dinTextView;

  /**
   * Parameters are bound by position. The three ImageViews, four LinearLayouts and two
   * FrameLayouts share types, so reordering them here or in the subclass call compiles yet
   * attaches fields to the wrong views.
   */
  protected LottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView boldTitleText, LottieAnimationView lottieView, StatusView statusView,
      FrameLayout frameContainer, ImageView imageIcon1, ImageView imageIcon2,
      LinearLayout linearLayout1, FrameLayout frameLayout2, ImageView imageIcon3, TextView textView,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      DinTextView dinTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldTitleText = boldTitleText;
    this.lottieView = lottieView;
    this.statusView = statusView;
    this.frameContainer = frameContainer;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.linearLayout1 = linearLayout1;
    this.frameLayout2 = frameLayout2;
    this.imageIcon3 = imageIcon3;
    this.textView = textView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.dinTextView = dinTextView;
  }

  /**
   * Uses the default component, null unless one was set through
   * DataBindingUtil.setDefaultComponent, and passes it to the deprecated overload.
   */
  public static LottieStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated R.layout.lottie_status, because the binding found for
    // that id is cast to LottieStatusBinding.
    return (LottieStatusBinding)bind(component, view, R.layout.lottie_status);
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root is used only
    // for the layout parameters of the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LottieStatusBinding)inflateInternal(inflater, R.layout.lottie_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against any container.
    return (LottieStatusBinding)inflateInternal(inflater, R.layout.lottie_status, null, false, component);
  }
}
