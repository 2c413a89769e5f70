/*
 * Gives direct access to the views of the R.layout.a3 layout: a NestedScrollView holding header
 * and title texts, a ViewsFlipper, a progress view, an expandable description, image views,
 * several LinearLayout and FrameLayout sections, and many paired number and info text views. Like
 * the other bindings, it is built through static factories. The bind path goes through
 * ViewDataBinding.bind, and the inflate paths go through ViewDataBinding.inflateInternal, each
 * casting the result to this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores its view arguments into final
 * fields in the same order it receives them and holds no other state.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.DynamicExpandableTextView;
import views.FakeBoldTextView;
import views.IPOProgressView;
import views.PingTextView;
import views.ViewsFlipper;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView headerText;

  /**
   * FakeBoldTextView, ViewsFlipper, DinTextView, DynamicExpandableTextView, IPOProgressView and
   * PingTextView come from the views package and are stored as their concrete types, so their own
   * methods need no cast.
   */
  @androidx.annotation.NonNull
  public final FakeBoldTextView boldTitle;

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ViewsFlipper bannerFlipper;

  @androidx.annotation.NonNull
  public final DinTextView priceText;

  @androidx.annotation.NonNull
  public final TextView statusText;

  /**
   * Stored as DynamicExpandableTextView rather than TextView, so any expand or collapse API it has
   * is reachable directly from the binding.
   */
  @androidx.annotation.NonNull
  public final DynamicExpandableTextView descriptionText;

  @androidx.annotation.NonNull
  public final IPOProgressView progressView;

  /**
   * logoImage, arrowImage and shareIcon are all ImageView. Only the constructor's argument order
   * decides which layout view each name refers to.
   */
  @androidx.annotation.NonNull
  public final ImageView logoImage;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final ImageView shareIcon;

  @androidx.annotation.NonNull
  public final DinTextView valueText;

  @androidx.annotation.NonNull
  public final PingTextView pingText;

  @androidx.annotation.NonNull
  public final DinTextView changeText;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  /**
   * section2Layout is kept as its own field apart from rootLayout, detailLayout and footerLayout,
   * so each section can be changed without walking the view tree.
   */
  @androidx.annotation.NonNull
  public final LinearLayout section2Layout;

  /**
   * The numbered DinTextView fields and the numbered info TextView fields are separate sets; a
   * number field and an info field with the same ordinal are not linked by any code here.
   */
  @androidx.annotation.NonNull
  public final DinTextView firstNumberText;

  @androidx.annotation.NonNull
  public final DinTextView secondNumberText;

  @androidx.annotation.NonNull
  public final FrameLayout topFrame;

  @androidx.annotation.NonNull
  public final TextView captionText;

  @androidx.annotation.NonNull
  public final DinTextView thirdNumberText;

  @androidx.annotation.NonNull
  public final FrameLayout bottomFrame;

  /**
   * scrollView is an androidx NestedScrollView, so scrolling inside it can cooperate with
   * nested-scroll parents and children.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final DinTextView fourthNumberText;

  @androidx.annotation.NonNull
  public final TextView firstInfoText;

  @androidx.annotation.NonNull
  public final TextView secondInfoText;

  @androidx.annotation.NonNull
  public final TextView thirdInfoText;

  @androidx.annotation.NonNull
  public final TextView fourthInfoText;

  @androidx.annotation.NonNull
  public final LinearLayout detailLayout;

  @androidx.annotation.NonNull
  public final DinTextView fifthNumberText;

  @androidx.annotation.NonNull
  public final DinTextView sixthNumberText;

  @androidx.annotation.NonNull
  public final TextView fifthInfoText;

  @androidx.annotation.NonNull
  public final TextView sixthInfoText;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final DinTextView seventhNumberText;

  @androidx.annotation.NonNull
  public final TextView seventhInfoText;

  @androidx.annotation.NonNull
  public final TextView eighthInfoText;

  /**
   * The long parameter list contains runs of the same type, such as firstInfoText through
   * fourthInfoText and fifthNumberText with sixthNumberText. A reordering among same-typed
   * neighbours compiles but binds the wrong views, so parameter order has to stay in step with the
   * assignments below.
   */
  protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, FakeBoldTextView boldTitle, LinearLayout rootLayout,
      ViewsFlipper bannerFlipper, DinTextView priceText, TextView statusText,
      DynamicExpandableTextView descriptionText, IPOProgressView progressView, ImageView logoImage,
      ImageView arrowImage, ImageView shareIcon, DinTextView valueText, PingTextView pingText,
      DinTextView changeText, TextView labelOne, TextView labelTwo, LinearLayout section2Layout,
      DinTextView firstNumberText, DinTextView secondNumberText, FrameLayout topFrame, TextView captionText,
      DinTextView thirdNumberText, FrameLayout bottomFrame, NestedScrollView scrollView, DinTextView fourthNumberText,
      TextView firstInfoText, TextView secondInfoText, TextView thirdInfoText, TextView fourthInfoText, LinearLayout detailLayout,
      DinTextView fifthNumberText, DinTextView sixthNumberText, TextView fifthInfoText, TextView sixthInfoText,
      LinearLayout footerLayout, DinTextView seventhNumberText, TextView seventhInfoText, TextView eighthInfoText) {
    // The superclass must be initialized first. It keeps the component, the layout root and the
    // observed-field count that ViewDataBinding needs before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the parameter order one to one, so a field added here needs a
    // parameter added at the matching position.
    this.headerText = headerText;
    this.boldTitle = boldTitle;
    this.rootLayout = rootLayout;
    this.bannerFlipper = bannerFlipper;
    this.priceText = priceText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.progressView = progressView;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.shareIcon = shareIcon;
    this.valueText = valueText;
    this.pingText = pingText;
    this.changeText = changeText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.section2Layout = section2Layout;
    this.firstNumberText = firstNumberText;
    this.secondNumberText = secondNumberText;
    this.topFrame = topFrame;
    this.captionText = captionText;
    this.thirdNumberText = thirdNumberText;
    this.bottomFrame = bottomFrame;
    this.scrollView = scrollView;
    this.fourthNumberText = fourthNumberText;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.detailLayout = detailLayout;
    this.fifthNumberText = fifthNumberText;
    this.sixthNumberText = sixthNumberText;
    this.fifthInfoText = fifthInfoText;
    this.sixthInfoText = sixthInfoText;
    this.footerLayout = footerLayout;
    this.seventhNumberText = seventhNumberText;
    this.seventhInfoText = seventhInfoText;
    this.eighthInfoText = eighthInfoText;
  }

  /**
   * Binds to a view already inflated from R.layout.a3, using the default component; a view from
   * another layout makes the cast in bindViewWithComponent throw ClassCastException.
   */
  public static ScrollDetailBinding bindView(@androidx.annotation.NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollDetailBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this view and layout id, and the cast narrows it
    // to ScrollDetailBinding.
    return (ScrollDetailBinding)ViewDataBinding.bind(component, view, R.layout.a3);
  }

  @androidx.annotation.NonNull
  public static ScrollDetailBinding inflateView(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Routes through inflateWithComponent, so the result has no parent and is not attached
    // anywhere.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ScrollDetailBinding inflateViewWithParent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the caller's parent and attach flag through unchanged and adds only the default
    // component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ScrollDetailBinding inflateViewWithParentAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true the root is added to parent; when false, parent, if not null,
    // only provides the root's layout parameters.
    return (ScrollDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ScrollDetailBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with a null parent and false, so the root's layout_* attributes are not resolved
    // until the caller adds it to a container.
    return (ScrollDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a3, null, false, component);
  }
}
