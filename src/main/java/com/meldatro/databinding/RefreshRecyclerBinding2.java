/*
 * Wraps the views of the R.layout.n2 layout: a SmartRefreshLayout around a RecyclerView, an
 * empty-state LinearLayout with an icon, a back image, a bottom bar, a footer and a nested
 * EmptyStateBinding. Callers get instances from static factories that bind an already-inflated
 * view or inflate the layout. Each factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal and casts the result to this type, and the forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The constructor only forwards its
 * first three arguments to ViewDataBinding and stores the references.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {
  /**
   * This field holds an EmptyStateBinding object rather than a View, so its child views are
   * reached through that object's own fields, not through this binding.
   */
  @androidx.annotation.NonNull
  public final EmptyStateBinding toolbar;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerList;

  /**
   * refreshLayout comes from the SmartRefreshLayout library and is stored as its concrete type, so
   * its refresh and load-more API can be used directly.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final LinearLayout bottomBar;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  /**
   * The EmptyStateBinding argument is passed in already built. The two ImageView parameters, and
   * the pairs of LinearLayout parameters, can be swapped without a compile error, so the argument
   * order must match the field meanings.
   */
  protected RefreshRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding toolbar, ImageView iconImage, LinearLayout emptyLayout,
      RecyclerView recyclerList, SmartRefreshLayout refreshLayout, ImageView backImage,
      LinearLayout bottomBar, LinearLayout footerLayout) {
    // Runs before any field is set, so ViewDataBinding holds the component, root and local field
    // count before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.emptyLayout = emptyLayout;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.backImage = backImage;
    this.bottomBar = bottomBar;
    this.footerLayout = footerLayout;
  }

  /**
   * Binds to an existing view using the default component. The cast in bindViewWithComponent
   * throws if the view belongs to a layout other than R.layout.n2.
   */
  public static RefreshRecyclerBinding2 bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBinding2 bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // R.layout.n2 is a different resource from the R.layout.N2 that LinearRecyclerBinding uses,
    // since resource field names are case-sensitive.
    return (RefreshRecyclerBinding2)ViewDataBinding.bind(component, view, R.layout.n2);
  }

  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding2 inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding2 inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding2 inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout parameters for the root.
    return (RefreshRecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.n2, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RefreshRecyclerBinding2 inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent with false returns a detached root whose layout_* attributes are not resolved
    // against any container.
    return (RefreshRecyclerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.n2, null, false, component);
  }
}
