/*
 * Holds final references to the views of R.layout.recycler_image: three LinearLayouts, a TextView,
 * two ImageViews, a FrameLayout and a RecyclerView. A binding is created by inflating that layout
 * or by wrapping a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding and cast the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class RecyclerImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout headerLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  /**
   * headerLayout, contentLayout and footerLayout share a type, as do iconImage and arrowImage, so
   * a misordered argument still compiles; the order here must match what the subclass passes.
   */
  protected RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, ImageView iconImage, LinearLayout contentLayout,
      FrameLayout frameLayout, RecyclerView recyclerView, ImageView arrowImage,
      LinearLayout footerLayout) {
    // The first three arguments belong to ViewDataBinding and are forwarded before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
  }

  public static RecyclerImageBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerImageBinding#bind(android.view.View)}
   */
  @Deprecated
  public static RecyclerImageBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException when the returned binding does not extend this class.
    return (RecyclerImageBinding)ViewDataBinding.bind(component, view, R.layout.recycler_image);
  }

  @androidx.annotation.NonNull
  public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to root as a child.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerImageBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (RecyclerImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_image, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerImageBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null root and false, so the returned hierarchy has no parent and no layout
    // parameters taken from one.
    return (RecyclerImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_image, null, false, component);
  }
}
