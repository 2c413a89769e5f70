/*
 * Exposes one nested binding, toolbar, from a data-bound layout; the views inside it are reached
 * through that BackStatusBinding, not through this class. Static factories bind an existing root
 * view or inflate layout t0 through ViewDataBinding helpers and cast the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ToolbarPageBinding extends ViewDataBinding {
  @NonNull
  public final BackStatusBinding toolbar;

  /**
   * Stores the nested binding object as passed; to get its root view, call toolbar.getRoot().
   */
  protected ToolbarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackStatusBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public static ToolbarPageBinding bind(@NonNull View view) {
    // Uses the default component at call time.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding DataBindingUtil builds for t0, nested toolbar included, is cast to this class.
    return (ToolbarPageBinding)bind(bindingComponent, view, R.layout.t0);
  }

  @NonNull
  public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarPageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the default component is added here.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarPageBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true, the root goes straight into parent.
    return (ToolbarPageBinding)inflateInternal(inflater, R.layout.t0, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout_ attributes on the t0 root are dropped because there is no parent.
    return (ToolbarPageBinding)inflateInternal(inflater, R.layout.t0, null, false, bindingComponent);
  }
}
