/*
 * Exposes the four FrameLayouts and four ImageViews of R.layout.frame_image as final fields,
 * assigned once in the constructor. Creation goes through static factories: bind wraps an existing
 * view and inflate builds a new hierarchy. Each overload lacking a component argument supplies
 * DataBindingUtil's default component, then delegates to the overload that calls ViewDataBinding
 * and casts the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class FrameImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout1;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout2;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout3;

  @androidx.annotation.NonNull
  public final ImageView imageView1;

  @androidx.annotation.NonNull
  public final ImageView imageView2;

  @androidx.annotation.NonNull
  public final ImageView imageView3;

  @androidx.annotation.NonNull
  public final ImageView imageView4;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout4;

  /**
   * The parameter order must match the order in which the concrete subclass passes its views;
   * swapping two FrameLayout or two ImageView arguments would still compile but would bind the
   * wrong views.
   */
  protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      FrameLayout frameLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.frameLayout4 = frameLayout4;
  }

  public static FrameImageBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FrameImageBinding#bind(android.view.View)}
   */
  @Deprecated
  public static FrameImageBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id R.layout.frame_image is passed to ViewDataBinding.bind; if the returned
    // binding does not extend this class, the cast throws ClassCastException.
    return (FrameImageBinding)ViewDataBinding.bind(component, view, R.layout.frame_image);
  }

  @androidx.annotation.NonNull
  public static FrameImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FrameImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true the inflated hierarchy is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FrameImageBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FrameImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (FrameImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frame_image, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.FrameImageBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FrameImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned binding's root view has no parent
    // until the caller adds it to one.
    return (FrameImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frame_image, null, false, component);
  }
}
