/*
 * Provides typed access to the views of R.layout.tab_page2: a tab bar, a refresh layout, three
 * RecyclerViews, a checkbox, two frames, three linear layouts, nine value texts, two plain texts
 * and a divider. inflate builds the tree through ViewDataBinding.inflateInternal, and bind wraps
 * an existing one. Each uses DataBindingUtil's default component unless the caller names one.
 * Fields are final and set only in the constructor, so one instance describes one inflated tree
 * for its whole life.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;

public abstract class TabPageBinding2 extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Nine DinTextView fields follow. Because they share one type, only the parameter position in
   * the constructor decides which view each field holds.
   */
  @NonNull
  public final DinTextView firstValueText;

  @NonNull
  public final DinTextView secondValueText;

  @NonNull
  public final DinTextView thirdValueText;

  @NonNull
  public final DinTextView fourthValueText;

  @NonNull
  public final DinTextView fifthValueText;

  @NonNull
  public final DinTextView sixthValueText;

  @NonNull
  public final DinTextView seventhValueText;

  @NonNull
  public final DinTextView eighthValueText;

  @NonNull
  public final DinTextView ninthValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Twenty-three views arrive in an order unrelated to the field order, with subtitleText placed
   * between firstValueText and secondValueText. Nine parameters are DinTextView and three are
   * RecyclerView, so swapping, for example, firstList and gridList compiles and leaves each field
   * pointing at the wrong list.
   */
  protected TabPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckBox, LinearLayout topLayout, FrameLayout contentFrame,
      LinearLayout bottomLayout, TextView titleText, RecyclerView firstList,
      RecyclerView secondList, SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout,
      DinTextView firstValueText, TextView subtitleText, DinTextView secondValueText,
      DinTextView thirdValueText, DinTextView fourthValueText, DinTextView fifthValueText,
      DinTextView sixthValueText, DinTextView seventhValueText, DinTextView eighthValueText,
      DinTextView ninthValueText, View divider, RecyclerView gridList, LinearLayout footerLayout,
      FrameLayout overlayFrame) {
    // The base class keeps the root and the component, and _localFieldCount tells it how many
    // observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.topLayout = topLayout;
    this.contentFrame = contentFrame;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.firstValueText = firstValueText;
    this.subtitleText = subtitleText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
    this.seventhValueText = seventhValueText;
    this.eighthValueText = eighthValueText;
    this.ninthValueText = ninthValueText;
    this.divider = divider;
    this.gridList = gridList;
    this.footerLayout = footerLayout;
    this.overlayFrame = overlayFrame;
  }

  @NonNull
  public static TabPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the page the right layout params even when attachToRoot is false. With
    // attachToRoot true the page is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_page2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tab_page2, null, false, component);
  }

  public static TabPageBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPageBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tab_page2 tree; the base binding is cast to this type.
    return (TabPageBinding2)ViewDataBinding.bind(component, view, R.layout.tab_page2);
  }
}
