/*
 * Collects fifteen views of the layout R.layout.n into one data binding object: a BaseBar toolbar,
 * a SmartRefreshLayout, a RecyclerView, four ImageViews, five TextViews, two RelativeLayouts and a
 * LinearLayout. The views arrive through the constructor and are stored once, so callers read the
 * fields instead of searching the hierarchy. Every factory resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal on R.layout.n, and the short forms first supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RelativeLayout headerLayout, TextView titleText, BaseBar toolbar,
      LinearLayout contentLayout, TextView subtitleText, TextView emptyText, ImageView avatarImage,
      RecyclerView recyclerView, TextView actionText, ImageView shareIcon,
      SmartRefreshLayout refreshLayout, ImageView closeIcon, RelativeLayout footerLayout,
      TextView footerText) {
    // The base ViewDataBinding is set up with the component, root view and local field count
    // before any view is stored. The arguments are positional, so swapping two views of the same
    // type, such as two of the ImageViews, would compile and silently misassign them.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.shareIcon = shareIcon;
    this.refreshLayout = refreshLayout;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  public static ListPageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind does not inflate. It wraps a view that already holds this layout, and the cast fails
    // with ClassCastException if a different binding type comes back.
    return (ListPageBinding)ViewDataBinding.bind(component, view, R.layout.n);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the new root to parent during inflation, so the caller must not add
    // it again. false only uses parent for layout params.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPageBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ListPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n, null, false, component);
  }
}
