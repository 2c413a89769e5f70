/*
 * Exposes eight views of layout s8: a top section with title text and icon, a body holding a frame
 * and a list, an arrow image and a bottom section. Callers get an instance either by inflating s8
 * through one of the four inflate overloads or by calling bind on a view tree built from it. Every
 * overload passes R.layout.s8 and a component to ViewDataBinding, using DataBindingUtil's default
 * component when the caller gives none. The fields are final and are set once by the subclass
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class LinearRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * One of three LinearLayout fields; the type alone does not tell them apart, only the
   * constructor position does.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Arguments are taken positionally: three LinearLayouts and two ImageViews share types, so a
   * subclass passing them out of order would still compile while wiring topLayout, bodyLayout,
   * bottomLayout, iconImage and arrowImage to the wrong views.
   */
  protected LinearRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, TextView titleText, ImageView iconImage, LinearLayout bodyLayout,
      FrameLayout frameContainer, RecyclerView listView, ImageView arrowImage,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.frameContainer = frameContainer;
    this.listView = listView;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the top element of s8; with attachToRoot true that view is
    // also added to root.
    return ViewDataBinding.<LinearRecyclerBinding2>inflateInternal(inflater, R.layout.s8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinearRecyclerBinding2>inflateInternal(inflater, R.layout.s8, null, false, component);
  }

  public static LinearRecyclerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearRecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under layout s8 and narrows it to this class.
    return (LinearRecyclerBinding2)bind(component, view, R.layout.s8);
  }
}
