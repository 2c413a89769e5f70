/*
 * Holds the views of layout R.layout.i0: a BaseBar toolbar, a RecyclerView, a SmartRefreshLayout,
 * a text view, an icon and two linear layouts. Instances come from bind, for a root view that
 * already exists, or from inflate, which builds the layout. Both paths end in ViewDataBinding with
 * the layout id and a cast to this type.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public abstract class RefreshListBinding13 extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The seven references are assigned in parameter order. listLayout and footerLayout share a
   * type, so mixing them up compiles without error and only shows at run time.
   */
  protected RefreshListBinding13(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, LinearLayout listLayout, TextView emptyText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView icon, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listLayout = listLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.icon = icon;
    this.footerLayout = footerLayout;
  }

  public static RefreshListBinding13 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding13 bind(@NonNull View view, @Nullable Object component) {
    // This deprecated overload still runs for every bind(View) call, because that overload
    // forwards here with the default component.
    return (RefreshListBinding13)bind(component, view, R.layout.i0);
  }

  @NonNull
  public static RefreshListBinding13 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null when no component was ever set, and the library then
    // binds without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RefreshListBinding13)inflateInternal(inflater, R.layout.i0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere.
    return (RefreshListBinding13)inflateInternal(inflater, R.layout.i0, null, false, component);
  }
}
