/*
 * Maps R.layout.q2 onto seventeen final fields, among them an AppBarLayout, a CommonTabLayout, a
 * SmartRefreshLayout, two RecyclerViews, a CheckBox and a FakeBoldTextView. The static methods are
 * how callers get an instance: inflate builds a fresh tree from R.layout.q2, and bind wraps one
 * that already exists. The overloads without a component insert
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated versions that call
 * ViewDataBinding. The class is abstract, so the object returned is whatever concrete binding the
 * data binding library creates for that layout.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class TabbedRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  /**
   * listView and gridView are both RecyclerView, and in this class only their names tell them
   * apart, so code choosing one must go by the field, not the type.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * CommonTabLayout comes from the com.flyco.tablayout package, not from the platform or the
   * Material components.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FakeBoldTextView boldText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * A bare View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The seventeen view parameters follow the field order; swapping two of the same type, such as
   * the two RecyclerViews or several TextViews, would compile but store views under the wrong
   * names.
   */
  protected TabbedRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CheckBox checkBox, FrameLayout topFrame, FrameLayout bottomFrame,
      LinearLayout linearContainer, TextView titleText, RecyclerView listView, RecyclerView gridView,
      SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout, TextView subtitleText,
      FakeBoldTextView boldText, TextView headerText, TextView footerText, TextView countText,
      TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.checkBox = checkBox;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.listView = listView;
    this.gridView = gridView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.boldText = boldText;
    this.headerText = headerText;
    this.footerText = footerText;
    this.countText = countText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @NonNull
  public static TabbedRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbedRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, defaultComponent) and then
    // inflateInternal(inflater, R.layout.q2, null, false, component), which gives a detached tree
    // that the caller must place in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabbedRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabbedRefreshListBinding>inflateInternal(inflater, R.layout.q2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabbedRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabbedRefreshListBinding>inflateInternal(inflater, R.layout.q2, null, false, component);
  }

  public static TabbedRefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabbedRefreshListBinding) ViewDataBinding.bind(component, view, R.layout.q2);
  }
}
