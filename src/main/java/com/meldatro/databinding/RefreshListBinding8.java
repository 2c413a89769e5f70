/*
 * Exposes the views of a pull-to-refresh list layout: a LinearLayout container, a
 * SmartRefreshLayout, a RecyclerView, a title TextView and a nested BackStatusBinding. Static
 * factories either inflate the layout or bind an existing root, both through ViewDataBinding,
 * keyed by one layout id. Each convenience overload supplies DataBindingUtil's default component
 * and delegates to the deprecated overload that takes it explicitly.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshListBinding8 extends ViewDataBinding {
  //region views
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BackStatusBinding statusViewBinding;
  //endregion

  //region system
  protected RefreshListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, BackStatusBinding statusViewBinding,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    // The constructor parameters arrive in the order containerLayout, statusViewBinding,
    // recyclerView, refreshLayout, titleText, not in field order. A subclass must pass its views
    // in this parameter order, or the casts will put views in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // statusViewBinding is a nested binding object, not a view; its own views are reached through
    // it.
    this.statusViewBinding = statusViewBinding;
  }
  //endregion

  //region static
  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater _inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // This layout id is shared with the other inflate overload and with bind; they must agree for
    // bind to accept a tree that inflate produced.
    return (RefreshListBinding8)inflateInternal(_inflater, R.layout.E, null, false, _bindingComponent);
  }

  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflate(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (RefreshListBinding8)inflateInternal(_inflater, R.layout.E, _root, _attachToParent, _bindingComponent);
  }

  /**
   * For a root that is already inflated; the cast holds only when the layout id maps to this
   * binding type or a subclass.
   */
  public static RefreshListBinding8 bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding8 bind(@NonNull View _root, @Nullable Object _bindingComponent) {
    return (RefreshListBinding8)ViewDataBinding.bind(_bindingComponent, _root, R.layout.E);
  }
  //endregion

}
