/*
 * Exposes the option_list layout's container frame, cover image, option view and
 * SmartRefreshLayout as final typed fields. Callers either inflate R.layout.option_list through
 * one of the four inflate overloads or attach to an existing hierarchy with bind. Each path ends
 * in a ViewDataBinding call whose result is cast to this class.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.OptionView;

public abstract class OptionListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final OptionView optionView;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library, so callers can use that library's
   * API on it without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView coverImage, @NonNull FrameLayout container,
      @NonNull OptionView optionView, @NonNull SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage = coverImage;
    this.optionView = optionView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are marked deprecated; the non-deprecated ones reach
    // them with the default component filled in.
    return (OptionListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OptionListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_list, null, false, component);
  }

  public static OptionListBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (OptionListBinding)ViewDataBinding.bind(component, view, R.layout.option_list);
  }
}
