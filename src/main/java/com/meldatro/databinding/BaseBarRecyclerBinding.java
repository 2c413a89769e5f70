/*
 * Holds typed, final references to the views of one layout: a toolbar, header and footer areas, a
 * list, an empty-state text and several icons and labels. The static methods either inflate that
 * layout or bind an existing view tree of it. All of them end in the base class's bind or
 * inflateInternal with the same layout id. The views arrive once through the constructor, so every
 * field is set before a caller receives the binding.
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

import com.meldatro.R;

import views.BaseBar;

public abstract class BaseBarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field order above;
   * two views of the same type, such as text views, can be swapped without a compile error and end
   * up in the wrong field. The local field count goes to the base class unchanged.
   */
  protected BaseBarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, LinearLayout container, TextView actionText, ImageView addIcon,
      RecyclerView recyclerView, TextView emptyText, ImageView backIcon,
      RelativeLayout footerLayout, ImageView moreIcon, RelativeLayout headerLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.emptyText = emptyText;
    this.moreIcon = moreIcon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Takes the component registered on DataBindingUtil as the default, which is null when none was
   * set.
   */
  public static BaseBarRecyclerBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBarRecyclerBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast relies on this layout id resolving to a binding of this type; a root from another
    // layout fails in the base bind call or at the cast.
    return (BaseBarRecyclerBinding) bind(bindingComponent, root, R.layout.C);
  }

  @NonNull
  public static BaseBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the parent's layout parameters are not
    // applied to the root; use the three-argument form when they matter.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseBarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBarRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BaseBarRecyclerBinding)inflateInternal(inflater, R.layout.C,
                  null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BaseBarRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BaseBarRecyclerBinding)inflateInternal(inflater, R.layout.C, root, attachToRoot, bindingComponent);
  }
}
