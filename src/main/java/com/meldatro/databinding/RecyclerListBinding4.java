/*
 * Wraps the R.layout.G8 layout, exposing two RecyclerViews, a DinTextView header and two
 * LinearLayout panels as final fields. Instances come from inflating G8 or from binding a view
 * already inflated from it. The component-free methods supply DataBindingUtil's default component
 * and call through to the methods that take one, which reach ViewDataBinding with the G8 id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView topList;

  @androidx.annotation.NonNull
  public final DinTextView headerText;

  @androidx.annotation.NonNull
  public final LinearLayout leftPanel;

  @androidx.annotation.NonNull
  public final LinearLayout rightPanel;

  @androidx.annotation.NonNull
  public final RecyclerView bottomList;

  /**
   * The two RecyclerView parameters sit first and last, and keeping that order keeps topList and
   * bottomList on the intended lists.
   */
  protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView topList, DinTextView headerText, LinearLayout leftPanel,
      LinearLayout rightPanel, RecyclerView bottomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topList = topList;
    this.headerText = headerText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomList = bottomList;
  }

  public static RecyclerListBinding4 bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding4 bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding builds the concrete subclass chosen for G8, and the result is narrowed to
    // this abstract type.
    return (RecyclerListBinding4)ViewDataBinding.bind(component, view, R.layout.G8);
  }

  @androidx.annotation.NonNull
  public static RecyclerListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The one-argument inflate chains in two steps: it takes the default component, then calls
    // inflateWithComponent with no parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RecyclerListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerListBinding4 inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Returns the concrete binding whose root is the inflated G8 tree, attached to root only when
    // attachToRoot is true.
    return (RecyclerListBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.G8, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerListBinding4 inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (RecyclerListBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.G8, null, false, component);
  }
}
