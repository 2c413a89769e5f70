/*
 * Holds references to the views of the image_grid layout: four ImageView fields, four
 * RelativeLayout fields and an included navigation part held as its own BackStatusBinding. Static
 * inflate overloads build the layout, and bind overloads wrap an existing view tree; every path
 * ends in a ViewDataBinding call with R.layout.image_grid.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageA;

  @NonNull
  public final RelativeLayout relativeA;

  /**
   * includedNav is typed as BackStatusBinding rather than as a View, so the views inside it are
   * reached through that object's fields, not through this class.
   */
  @NonNull
  public final BackStatusBinding includedNav;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final RelativeLayout relativeC;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final RelativeLayout relativeD;

  /**
   * Arguments are stored unchanged, in declaration order. imageA to imageD share one type, so a
   * swapped argument compiles silently.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageA, RelativeLayout relativeA, BackStatusBinding includedNav, ImageView imageB,
      RelativeLayout relativeB, ImageView imageC, RelativeLayout relativeC, ImageView imageD,
      RelativeLayout relativeD) {
    // The superclass constructor must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageA = imageA;
    this.relativeA = relativeA;
    this.includedNav = includedNav;
    this.imageB = imageB;
    this.relativeB = relativeB;
    this.imageC = imageC;
    this.relativeC = relativeC;
    this.imageD = imageD;
    this.relativeD = relativeD;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms call inflateInternal directly; the non-deprecated forms only
    // add DataBindingUtil's default component and delegate to them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the inflated view detached, and the root element's layout_
    // attributes go unused.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_grid, null, false, component);
  }

  public static ImageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ImageGridBinding)ViewDataBinding.bind(component, view, R.layout.image_grid);
  }
}
