/*
 * Gives typed access to the views of the R.layout.a layout (a BaseBar, a title TextView and six
 * FrameLayout containers) and creates instances either by binding a view tree that is already
 * inflated or by inflating that layout. Each static factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal and casts the result to this abstract type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor only
 * hands the component, root and field count to ViewDataBinding and stores the view references, so
 * the instance a factory returns is whatever subclass the framework builds for this layout.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class BaseBarFrameBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final BaseBar titleBar;

  @androidx.annotation.NonNull
  public final FrameLayout frameOne;

  @androidx.annotation.NonNull
  public final FrameLayout frameTwo;

  @androidx.annotation.NonNull
  public final FrameLayout frameThree;

  @androidx.annotation.NonNull
  public final FrameLayout frameFour;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final FrameLayout frameFive;

  @androidx.annotation.NonNull
  public final FrameLayout frameSix;

  /**
   * The six FrameLayout parameters share one type, so swapping two of them at the call site still
   * compiles but silently points the fields at the wrong containers.
   */
  protected BaseBarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree,
      FrameLayout frameFour, TextView titleText, FrameLayout frameFive, FrameLayout frameSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.titleText = titleText;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
  }

  /**
   * Binds to a view that is already inflated, using the default component. The cast in
   * bindViewWithComponent throws ClassCastException if the framework returns a binding of another
   * class for that view.
   */
  public static BaseBarFrameBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBarFrameBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (BaseBarFrameBinding)ViewDataBinding.bind(component, view, R.layout.a);
  }

  @androidx.annotation.NonNull
  public static BaseBarFrameBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BaseBarFrameBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BaseBarFrameBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // With attachToParent true, the new root is added to parent. With a parent but false, the
    // parent is only used to build the root's layout parameters.
    return (BaseBarFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BaseBarFrameBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent with false leaves the root detached, and its layout_* attributes are not
    // resolved against any parent.
    return (BaseBarFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a, null, false, component);
  }
}
