/*
 * Holds the fourteen views of R.layout.n8: five LinearLayouts, seven TextViews, a ScrollView and a
 * SkinPatternLockerView. The static methods either inflate n8 or bind to a view built from it.
 * Those without a component take DataBindingUtil's default first and then delegate. Every path
 * ends in ViewDataBinding.bind or inflateInternal with the n8 id, followed by a cast to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.skinView.SkinPatternLockerView;

public abstract class ScrollableFormBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout leftColumn;

  @androidx.annotation.NonNull
  public final LinearLayout centerColumn;

  @androidx.annotation.NonNull
  public final LinearLayout rightColumn;

  @androidx.annotation.NonNull
  public final LinearLayout bottomColumn;

  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final ScrollView contentScroll;

  @androidx.annotation.NonNull
  public final SkinPatternLockerView patternLocker;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final TextView fourthText;

  @androidx.annotation.NonNull
  public final LinearLayout sideLayout;

  @androidx.annotation.NonNull
  public final TextView fifthText;

  @androidx.annotation.NonNull
  public final TextView sixthText;

  @androidx.annotation.NonNull
  public final TextView seventhText;

  /**
   * Each parameter is stored in the field of the same name. The ScrollView and the pattern view
   * sit between text views, so argument order must match this signature exactly.
   */
  protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftColumn, LinearLayout centerColumn, LinearLayout rightColumn,
      LinearLayout bottomColumn, TextView firstText, TextView secondText, ScrollView contentScroll,
      SkinPatternLockerView patternLocker, TextView thirdText, TextView fourthText,
      LinearLayout sideLayout, TextView fifthText, TextView sixthText, TextView seventhText) {
    // The base records the binding component, the root view and how many observable fields
    // subclasses track.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
    this.bottomColumn = bottomColumn;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentScroll = contentScroll;
    this.patternLocker = patternLocker;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.sideLayout = sideLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  public static ScrollableFormBinding bind(@androidx.annotation.NonNull View view) {
    // Behaves the same as bindWithComponent called with the default component, which may be null
    // when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollableFormBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view passed in must be the root of an n8 layout, and the binding found or created for it
    // is cast to this type.
    return (ScrollableFormBinding)ViewDataBinding.bind(component, view, R.layout.n8);
  }

  @androidx.annotation.NonNull
  public static ScrollableFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates n8 with no parent, so the returned root has no layout params from a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ScrollableFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ScrollableFormBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The component reaches the binding so it can supply the adapter instances used by the
    // layout's binding expressions.
    return (ScrollableFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n8, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ScrollableFormBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (ScrollableFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n8, null, false, component);
  }
}
