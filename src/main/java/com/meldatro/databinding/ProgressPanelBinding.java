/*
 * Declares the abstract binding for the progress_panel layout. It holds public final references to
 * the layout's text views and containers, five divider views and four SkinCompatProgressBar
 * widgets, each set once in the constructor. Static inflate overloads pass R.layout.progress_panel
 * to inflateInternal and add the default DataBindingUtil component when none is given. bind wraps
 * a view already inflated from that layout. The class keeps no other state, and code that shows
 * progress or values reaches the widgets through these fields.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import skin.support.widget.SkinCompatProgressBar;

import views.DinTextView;

public abstract class ProgressPanelBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView actionButton;

  @androidx.annotation.NonNull
  public final DinTextView amountText;

  @androidx.annotation.NonNull
  public final FrameLayout actionContainer;

  @androidx.annotation.NonNull
  public final FrameLayout centerStatusContainer;

  @androidx.annotation.NonNull
  public final FrameLayout rightStatusContainer;

  @androidx.annotation.NonNull
  public final TextView centerLabel;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final TextView closeButton;

  @androidx.annotation.NonNull
  public final TextView cancelledLabel;

  @androidx.annotation.NonNull
  public final FrameLayout footerLayout;

  /**
   * The five divider fields are typed as plain View, so only View methods such as visibility are
   * available on them without a cast.
   */
  @androidx.annotation.NonNull
  public final View dividerFifth;

  @androidx.annotation.NonNull
  public final View dividerFirst;

  @androidx.annotation.NonNull
  public final View dividerFourth;

  @androidx.annotation.NonNull
  public final View dividerSecond;

  @androidx.annotation.NonNull
  public final View dividerThird;

  /**
   * loadingIndicator and the three progress fields below it are SkinCompatProgressBar instances
   * from the skin support library.
   */
  @androidx.annotation.NonNull
  public final SkinCompatProgressBar loadingIndicator;

  @androidx.annotation.NonNull
  public final SkinCompatProgressBar progressInnerView;

  @androidx.annotation.NonNull
  public final SkinCompatProgressBar progressOuterView;

  @androidx.annotation.NonNull
  public final SkinCompatProgressBar progressView;

  /**
   * splitInfoLayout is a LinearLayout. The split texts that follow mix DinTextView and TextView,
   * and splitStatusText is a plain TextView.
   */
  @androidx.annotation.NonNull
  public final LinearLayout splitInfoLayout;

  @androidx.annotation.NonNull
  public final DinTextView splitAmountText;

  @androidx.annotation.NonNull
  public final TextView splitStatusText;

  @androidx.annotation.NonNull
  public final DinTextView splitPriceText;

  @androidx.annotation.NonNull
  public final DinTextView splitTotalText;

  @androidx.annotation.NonNull
  public final DinTextView thirdBalanceText;

  @androidx.annotation.NonNull
  public final DinTextView thirdFeeText;

  @androidx.annotation.NonNull
  public final DinTextView thirdTotalText;

  @androidx.annotation.NonNull
  public final DinTextView valueText;

  /**
   * Parameters arrive in the same order as the fields are declared. The dividers come Fifth,
   * First, Fourth, Second, Third, so a subclass must pass them in that sequence rather than by
   * their numbers. All twenty-eight views must line up with this parameter list.
   */
  protected ProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, DinTextView amountText, FrameLayout actionContainer,
      FrameLayout centerStatusContainer, FrameLayout rightStatusContainer, TextView centerLabel,
      LinearLayout bottomLayout, TextView closeButton, TextView cancelledLabel,
      FrameLayout footerLayout, View dividerFifth, View dividerFirst, View dividerFourth,
      View dividerSecond, View dividerThird, SkinCompatProgressBar loadingIndicator,
      SkinCompatProgressBar progressInnerView, SkinCompatProgressBar progressOuterView,
      SkinCompatProgressBar progressView, LinearLayout splitInfoLayout,
      DinTextView splitAmountText, TextView splitStatusText, DinTextView splitPriceText,
      DinTextView splitTotalText, DinTextView thirdBalanceText, DinTextView thirdFeeText,
      DinTextView thirdTotalText, DinTextView valueText) {
    // The superclass stores the root and the component and uses _localFieldCount to size its
    // observer tracking. The fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.actionContainer = actionContainer;
    this.centerStatusContainer = centerStatusContainer;
    this.rightStatusContainer = rightStatusContainer;
    this.centerLabel = centerLabel;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.cancelledLabel = cancelledLabel;
    this.footerLayout = footerLayout;
    this.dividerFifth = dividerFifth;
    this.dividerFirst = dividerFirst;
    this.dividerFourth = dividerFourth;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.loadingIndicator = loadingIndicator;
    this.progressInnerView = progressInnerView;
    this.progressOuterView = progressOuterView;
    this.progressView = progressView;
    this.splitInfoLayout = splitInfoLayout;
    this.splitAmountText = splitAmountText;
    this.splitStatusText = splitStatusText;
    this.splitPriceText = splitPriceText;
    this.splitTotalText = splitTotalText;
    this.thirdBalanceText = thirdBalanceText;
    this.thirdFeeText = thirdFeeText;
    this.thirdTotalText = thirdTotalText;
    this.valueText = valueText;
  }

  @androidx.annotation.NonNull
  public static ProgressPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ProgressPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. With attachToRoot true, the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProgressPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.progress_panel, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProgressPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the inflated panel has no parent.
    return inflateInternal(inflater, R.layout.progress_panel, null, false, component);
  }

  public static ProgressPanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressPanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The library call returns a general ViewDataBinding for the view and layout id, and the cast
    // narrows it to this type.
    return (ProgressPanelBinding)bind(component, view, R.layout.progress_panel);
  }
}
