/*
 * Binds one layout holding a BaseBar, a CoolIndicator and a FrameLayout, and exposes those views
 * as final public fields. Callers either inflate a new tree or wrap an existing root. In both
 * cases the work happens in ViewDataBinding, keyed by a single layout id. Each convenience
 * overload adds DataBindingUtil's default component and delegates to the deprecated overload that
 * takes an explicit component.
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

public abstract class BarLoadingBinding extends ViewDataBinding {
  //region views
  @NonNull
  public final BaseBar toolBar;

  @NonNull
  public final CoolIndicator loadingIndicator;

  @NonNull
  public final FrameLayout contentLayout;
  //endregion

  //region system
  protected BarLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolBar, CoolIndicator loadingIndicator, FrameLayout contentLayout) {
    // Superclass setup must come first; the three view references are then fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
  }
  //endregion

  //region static
  @NonNull
  public static BarLoadingBinding inflate(@NonNull LayoutInflater _inflater) {
    // A null parent and attachToParent false mean the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarLoadingBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // All four factories and bind share this layout id; if it is changed in one place only, bind
    // will reject roots that inflate produced.
    return (BarLoadingBinding)inflateInternal(_inflater, R.layout.R, null, false, _bindingComponent);
  }

  @NonNull
  public static BarLoadingBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflate(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarLoadingBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    // When _attachToParent is true the new tree is added to _root during inflation; otherwise
    // _root only supplies layout params.
    return (BarLoadingBinding)inflateInternal(_inflater, R.layout.R, _root, _attachToParent, _bindingComponent);
  }

  public static BarLoadingBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarLoadingBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
    // The cast succeeds only if the id resolves to this binding type or a subclass of it.
    return (BarLoadingBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.R);
  }
  //endregion

}
