/*
 * Typed holder for the thirteen views of the recycler_list layout, including two RecyclerViews,
 * abstract so that a concrete subclass finds the views and passes them in. Callers reach each view
 * through a public final field set once in the constructor. The bind overloads attach this type to
 * an existing view of that layout and the inflate overloads build a new one. The overloads without
 * a component hand the library's default component to the deprecated forms.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final DinTextView subtitleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final DinTextView summaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final DinTextView titleText;

  /**
   * The two RecyclerViews share a type, so which is which is fixed only by their positions in the
   * constructor. listView is the third argument and secondListView the last.
   */
  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final LinearLayout toolbarRow;

  /**
   * Arguments follow the subclass's order, not the field order. Besides the two RecyclerViews,
   * three DinTextView, three LinearLayout, two TextView and two ImageView parameters can be
   * swapped without a compile error.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DinTextView titleText, ImageView backIcon, RecyclerView listView, FrameLayout emptyContainer,
      DinTextView subtitleText, LinearLayout headerRow, TextView headerText,
      LinearLayout footerRow, TextView footerText, LinearLayout toolbarRow,
      DinTextView summaryText, ImageView avatarIcon, RecyclerView secondListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.listView = listView;
    this.emptyContainer = emptyContainer;
    this.subtitleText = subtitleText;
    this.headerRow = headerRow;
    this.headerText = headerText;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.toolbarRow = toolbarRow;
    this.summaryText = summaryText;
    this.avatarIcon = avatarIcon;
    this.secondListView = secondListView;
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerListBinding)bind(component, view, R.layout.recycler_list);
  }

  public static @NonNull RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. When it is false, root, if given,
   * only supplies layout parameters.
   */
  public static @NonNull RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_list, root, attachToRoot, component);
  }

  @Deprecated
  public static @NonNull RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_list, null, false, component);
  }
}
