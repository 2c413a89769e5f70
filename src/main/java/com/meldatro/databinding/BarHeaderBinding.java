/*
 * Holds typed references to the four views of one layout, a BaseBar, a CoolIndicator and two
 * FrameLayouts, and provides static factories that produce the binding. The inflate overloads
 * build a new view tree from the layout id through ViewDataBinding.inflateInternal, while bind
 * wraps a root that is already inflated. Every overload without a component argument forwards to
 * its deprecated counterpart, passing DataBindingUtil's default component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.CoolIndicator;

public abstract class BarHeaderBinding extends ViewDataBinding {
  //region views
  @NonNull
  public final BaseBar toolBar;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final CoolIndicator loadingIndicator;

  @NonNull
  public final FrameLayout contentLayout;
  //endregion

  //region system
  protected BarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolBar, FrameLayout headerLayout, CoolIndicator loadingIndicator,
      FrameLayout contentLayout) {
    // The superclass has to be initialised before the final view fields are assigned;
    // _localFieldCount tells ViewDataBinding how many observable slots the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
  }
  //endregion

  //region static
  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater _inflater) {
    // The view is inflated with no parent and is not attached, so layout params from a container
    // are not applied; use the ViewGroup overload when they matter.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // The same layout id appears in the inflate and bind paths; bind checks a root against it, so
    // changing it in one place but not the others makes bind fail on trees built by inflate.
    return (BarHeaderBinding)inflateInternal(_inflater, R.layout.e0, null, false, _bindingComponent);
  }

  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflate(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarHeaderBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (BarHeaderBinding)inflateInternal(_inflater, R.layout.e0, _root, _attachToParent, _bindingComponent);
  }

  /**
   * Use this when the view tree already exists, for example one inflated by a parent layout; the
   * cast relies on the id mapping to this class or a subclass.
   */
  public static BarHeaderBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarHeaderBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
    return (BarHeaderBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.e0);
  }
  //endregion

}
