/*
 * Holds typed references to the views of R.layout.home_header: a toolbar, a title, nine
 * RelativeLayouts and four label TextViews. Static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, while bind attaches to a tree that already exists. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent(). All fields are
 * final and assigned once in the constructor, so a new tree needs a new binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;

public abstract class HomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final RelativeLayout eighthLayout;

  @NonNull
  public final RelativeLayout ninthLayout;

  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final DinTextView titleText;

  /**
   * The parameters interleave layouts and labels (firstLayout, titleText, secondLayout,
   * thirdLayout, firstLabel, and so on), unlike the field order. Nine parameters share the
   * RelativeLayout type, so a positional mix-up such as passing sixthLayout in place of
   * seventhLayout compiles and silently swaps which header cell each field controls.
   */
  protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, RelativeLayout firstLayout, DinTextView titleText,
      RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView firstLabel,
      RelativeLayout fourthLayout, TextView secondLabel, RelativeLayout fifthLayout,
      TextView thirdLabel, RelativeLayout sixthLayout, RelativeLayout seventhLayout,
      RelativeLayout eighthLayout, TextView fourthLabel, RelativeLayout ninthLayout) {
    // The base constructor takes the binding component, the root view and the number of observable
    // local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstLayout = firstLayout;
    this.titleText = titleText;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstLabel = firstLabel;
    this.fourthLayout = fourthLayout;
    this.secondLabel = secondLabel;
    this.fifthLayout = fifthLayout;
    this.thirdLabel = thirdLabel;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.fourthLabel = fourthLabel;
    this.ninthLayout = ninthLayout;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates the header detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_header, null, false, component);
  }

  public static HomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from home_header instead of inflating a new one; the base
    // binding that comes back is cast to this type.
    return (HomeHeaderBinding)ViewDataBinding.bind(component, view, R.layout.home_header);
  }
}
