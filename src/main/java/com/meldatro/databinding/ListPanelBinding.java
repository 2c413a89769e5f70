/*
 * Holds typed references to the views of R.layout.list_panel: two TextViews, nine LinearLayouts,
 * seven ImageViews, a RecyclerView and a SmartRefreshLayout. Each field is final and set once in
 * the constructor, so the views are fixed for the binding's lifetime. The static bind and inflate
 * overloads all resolve to ViewDataBinding's bind or inflateInternal with R.layout.list_panel and
 * cast the result. Those without a component parameter use DataBindingUtil.getDefaultComponent().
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

public abstract class ListPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart.refresh library, not from AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Arguments are matched by position. With nine LinearLayout and seven ImageView parameters,
   * swapping two of the same type still compiles but wires each field to the wrong view, so the
   * order here must match the subclass call.
   */
  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, TextView textView1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      TextView textView2, LinearLayout linearLayout9, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView2 = textView2;
    this.linearLayout9 = linearLayout9;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
  }

  /**
   * Delegates to the deprecated overload with the default component, which is null when none has
   * been set through DataBindingUtil.setDefaultComponent.
   */
  public static ListPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.list_panel; the cast relies on the binding
    // found for that layout id being a ListPanelBinding.
    return (ListPanelBinding)bind(component, view, R.layout.list_panel);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ListPanelBinding)inflateInternal(inflater, R.layout.list_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the layout's root element are not applied
    // until the view is added to a container.
    return (ListPanelBinding)inflateInternal(inflater, R.layout.list_panel, null, false, component);
  }
}
