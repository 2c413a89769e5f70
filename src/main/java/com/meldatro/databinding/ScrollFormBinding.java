/*
 * Gives typed access to the thirty views of layout R.layout.V, eleven of them DinTextView values
 * and six of them FrameLayout containers. The binding comes either from an existing root view
 * through bind or from inflating the layout through inflate. The constructor copies every
 * reference into a final field once, and after that the binding only hands them out. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar toolbar;

  @NonNull
  public final TextView emptyText;

  /**
   * All eleven DinTextView fields share one type, so code that sets their text must choose the
   * field by name; the type alone does not tell them apart.
   */
  @NonNull
  public final DinTextView amountText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final FakeBoldTextView boldTitle;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final DinTextView avgText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DinTextView changeText;

  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final DinTextView closeText;

  @NonNull
  public final DinTextView feeText;

  @NonNull
  public final DinTextView maxText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final DinTextView minText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final DinTextView openText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FakeBoldTextView headline;

  @NonNull
  public final DinTextView priceText;

  @NonNull
  public final DinTextView rateText;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final DinTextView totalText;

  @NonNull
  public final FrameLayout chartFrame;

  /**
   * Thirty view arguments arrive by position, and many share a type: eleven DinTextView, six
   * FrameLayout and six TextView. A swapped argument therefore still compiles and only shows up as
   * the wrong view being updated. The assignments run in parameter order, one per field, after
   * ViewDataBinding has stored the component, root and local field count.
   */
  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, TextView emptyText, DinTextView amountText, FrameLayout contentFrame,
      TextView hintText, PingTextView pingText, FakeBoldTextView boldTitle, TextView labelText,
      DinTextView avgText, LinearLayout infoLayout, DinTextView changeText,
      FrameLayout extraFrame, DinTextView closeText, DinTextView feeText, DinTextView maxText,
      TextView noteText, DinTextView minText, FrameLayout footerFrame, DinTextView openText,
      TextView subtitleText, FrameLayout topFrame, TextView titleText, RelativeLayout rootLayout,
      ScrollView scrollView, FakeBoldTextView headline, DinTextView priceText,
      DinTextView rateText, FrameLayout bottomFrame, DinTextView totalText,
      FrameLayout chartFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.amountText = amountText;
    this.contentFrame = contentFrame;
    this.hintText = hintText;
    this.pingText = pingText;
    this.boldTitle = boldTitle;
    this.labelText = labelText;
    this.avgText = avgText;
    this.infoLayout = infoLayout;
    this.changeText = changeText;
    this.extraFrame = extraFrame;
    this.closeText = closeText;
    this.feeText = feeText;
    this.maxText = maxText;
    this.noteText = noteText;
    this.minText = minText;
    this.footerFrame = footerFrame;
    this.openText = openText;
    this.subtitleText = subtitleText;
    this.topFrame = topFrame;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.headline = headline;
    this.priceText = priceText;
    this.rateText = rateText;
    this.bottomFrame = bottomFrame;
    this.totalText = totalText;
    this.chartFrame = chartFrame;
  }

  public static ScrollFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for R.layout.V is a ScrollFormBinding; a root from
    // another layout makes it throw ClassCastException.
    return (ScrollFormBinding)bind(component, view, R.layout.V);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved on each call, so a component set later through
    // DataBindingUtil.setDefaultComponent applies to bindings created after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ScrollFormBinding)inflateInternal(inflater, R.layout.V, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the root view unattached and without parent
    // layout parameters, so the caller must add it to a container or activity.
    return (ScrollFormBinding)inflateInternal(inflater, R.layout.V, null, false, component);
  }
}
