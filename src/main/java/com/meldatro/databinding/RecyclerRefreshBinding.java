/*
 * Gives typed access to nine parts of layout R.layout.r2: a RecyclerView, a SmartRefreshLayout,
 * three ImageView and LinearLayout pairs, and bodyInclude, which is typed as another binding
 * class. Inflating runs through ViewDataBinding.inflateInternal, and wrapping an existing tree
 * runs through ViewDataBinding.bind. Each uses the default component unless a deprecated overload
 * is given one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as EmptyStateBinding rather than as a view, so code reaches the views inside it through
   * that object's own fields.
   */
  @NonNull
  public final EmptyStateBinding bodyInclude;

  /**
   * listView shows no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * bodyInclude arrives as a ready-made binding alongside the views, and every argument is stored
   * once in its final field.
   */
  protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, LinearLayout headerLayout, EmptyStateBinding bodyInclude,
      RecyclerView listView, SmartRefreshLayout refreshLayout, ImageView topImage,
      LinearLayout topLayout, ImageView bottomImage, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.bodyInclude = bodyInclude;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.topImage = topImage;
    this.topLayout = topLayout;
    this.bottomImage = bottomImage;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with no parent and without attaching; the caller
    // then places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the intended container as root with attachToRoot false keeps its layout params while
    // leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.r2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.r2, null, false, component);
  }

  public static RecyclerRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a root view inflated from R.layout.r2; the cast gives the result this class's type.
    return (RecyclerRefreshBinding)bind(component, view, R.layout.r2);
  }
}
