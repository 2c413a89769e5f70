/*
 * Exposes the eight views of R.layout.c3 (three ImageViews, two DinTextViews, an EditText, a
 * RecyclerView and a SmartRefreshLayout). Instances are created by inflating c3 or by binding a
 * view inflated from it. Calls without a component first take DataBindingUtil's default component.
 * They then forward to the overloads that pass the c3 id to ViewDataBinding and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;

public abstract class SearchRefreshBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final ImageView settingsImage;

  @androidx.annotation.NonNull
  public final DinTextView titleText;

  @androidx.annotation.NonNull
  public final ImageView searchImage;

  @androidx.annotation.NonNull
  public final RecyclerView resultList;

  @androidx.annotation.NonNull
  public final EditText searchInput;

  @androidx.annotation.NonNull
  public final DinTextView emptyText;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses supply the eight views in this order. The three ImageView parameters share a type,
   * so mixing them up still compiles but swaps the fields.
   */
  protected SearchRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView settingsImage, DinTextView titleText, ImageView searchImage,
      RecyclerView resultList, EditText searchInput, DinTextView emptyText,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.settingsImage = settingsImage;
    this.titleText = titleText;
    this.searchImage = searchImage;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }

  public static SearchRefreshBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRefreshBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of a c3 layout for the result to be a binding of this type.
    return (SearchRefreshBinding)ViewDataBinding.bind(component, view, R.layout.c3);
  }

  @androidx.annotation.NonNull
  public static SearchRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SearchRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params; when it is true, the new tree is
    // added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchRefreshBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, both with the c3 id.
    return (SearchRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c3, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchRefreshBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflating with no parent leaves the caller to add the root view to a container.
    return (SearchRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c3, null, false, component);
  }
}
