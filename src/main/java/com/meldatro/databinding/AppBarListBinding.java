/*
 * Gives typed, final references to fourteen views of the layout R.layout.A0, among them a BaseBar
 * toolbar, an AppBarLayout, a SmartRefreshLayout and a RecyclerView. Each static entry point
 * either binds an already inflated view or inflates the layout. All of them end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that same layout reference and cast
 * the result to this type. The plain methods fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking variants, so changing the layout reference means changing it in
 * all three places that name it.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;

public abstract class AppBarListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  protected AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BaseBar toolbar, LinearLayout headerLayout, LinearLayout contentLayout,
      ImageView avatarImage, LinearLayout footerLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
      DinTextView amountText, TextView actionText, ImageView closeIcon,
      LinearLayout bottomLayout) {
    // Java requires the super call first. The view fields are final, so this constructor is the
    // only place each one is set, and the @NonNull marks expect every passed view to be present.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.bottomLayout = bottomLayout;
  }

  public static AppBarListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of some other type. A null
    // result passes through the cast unchanged.
    return (AppBarListBinding)ViewDataBinding.bind(component, view, R.layout.A0);
  }

  @NonNull
  public static AppBarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater build layout params for the root. With attachToParent
    // true, the root is also added to that parent.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (AppBarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AppBarListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root stands alone, and the caller must
    // add binding.getRoot() to a hierarchy itself.
    return (AppBarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.A0, null, false, component);
  }
}
