/*
 * Holds final references to an EditText, an ImageView, a LinearLayout, a FrameLayout and a
 * RecyclerView of layout R.layout.h, plus a nested BackStatusBinding. Static bind and inflate
 * factories build instances; overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated ones, and each of them ends in
 * ViewDataBinding with the same layout id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

/**
 * Holder for the views of R.layout.h. BackStatusBinding resolves from this same package.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  /**
   * searchBar is typed as a binding class rather than a View, so its views are reached through
   * that object's own members.
   */
  @NonNull
  public final BackStatusBinding searchBar;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final RecyclerView resultList;

  protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, BackStatusBinding searchBar, ImageView clearIcon, LinearLayout emptyLayout,
      FrameLayout listFrame, RecyclerView resultList) {
    // super must run first; only then are the five views and the nested binding stored in their
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchBar = searchBar;
    this.clearIcon = clearIcon;
    this.emptyLayout = emptyLayout;
    this.listFrame = listFrame;
    this.resultList = resultList;
  }

  public static SearchListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast to SearchListBinding2 holds only when the view is the root of this class's layout.
    return (SearchListBinding2)ViewDataBinding.bind(component, view, R.layout.h);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false returns it detached, with
    // LayoutParams taken from parent when parent is non-null.
    return (SearchListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.h, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
  }
}
