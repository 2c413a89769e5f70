/*
 * Gives typed access to the views of R.layout.nested_scroll_page, among them a NestedScrollView,
 * three RecyclerViews, several custom view types and a nested EmptyStateBinding. Instances come
 * only from the static bind and inflate methods, which pass the layout id to ViewDataBinding.
 * Overloads without a component argument fetch DataBindingUtil's default first and delegate.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinEditText;
import views.FakeBoldTextView;
import views.ShadowFrameLayout;

public abstract class NestedScrollPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DinEditText searchInput;

  /**
   * Holds a binding object rather than a View, so the views it covers are reached through
   * includedBar's own fields.
   */
  @NonNull
  public final EmptyStateBinding includedBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * listView, secondList and thirdList are all RecyclerView; each needs an adapter and layout
   * manager set by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShadowFrameLayout shadowContainer;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Fifteen arguments arrive positionally, fourteen views and one nested binding; the RecyclerView
   * and TextView parameters share types, so a reordering would still compile but swap, for
   * example, listView and thirdList.
   */
  protected NestedScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton backButton, NestedScrollView scrollView,
      DinEditText searchInput, EmptyStateBinding includedBar, LinearLayout contentLayout,
      RecyclerView listView, ShadowFrameLayout shadowContainer, RecyclerView secondList,
      FakeBoldTextView boldTitle, LinearLayout footerLayout, RecyclerView thirdList,
      TextView emptyText, LinearLayout bottomLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.searchInput = searchInput;
    this.includedBar = includedBar;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.shadowContainer = shadowContainer;
    this.secondList = secondList;
    this.boldTitle = boldTitle;
    this.footerLayout = footerLayout;
    this.thirdList = thirdList;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.statusText = statusText;
  }

  public static NestedScrollPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NestedScrollPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes nested_scroll_page maps to a subclass of this class; another result throws
    // ClassCastException.
    return (NestedScrollPageBinding)ViewDataBinding.bind(component, view, R.layout.nested_scroll_page);
  }

  @NonNull
  public static NestedScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NestedScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the page is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NestedScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NestedScrollPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nested_scroll_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NestedScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout's top-level layout parameters have no parent to resolve against,
    // and the view stays detached.
    return (NestedScrollPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nested_scroll_page, null, false, component);
  }
}
