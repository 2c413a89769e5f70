/*
 * Exposes twenty-one views of layout R.layout.R0 as final fields, including two SlidingTabLayouts,
 * a MotionEventViewPager, a SmartRefreshLayout, a ViewsFlipper and two PingTextViews. The inflate
 * overloads reach ViewDataBinding.inflateInternal, which builds the tree and returns the binding,
 * and the bind overloads wrap a tree built earlier. The overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the fields are written.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BackView;
import views.DinTextView;
import views.MotionEventViewPager;
import views.PingTextView;
import views.StatusView;
import views.ViewsFlipper;

/**
 * Abstract, so code obtains an instance from inflate or bind rather than constructing it.
 */
public abstract class TabbedHomeBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final DinTextView nameText;

  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SlidingTabLayout secondTabLayout;

  @NonNull
  public final FrameLayout pagerFrame;

  @NonNull
  public final PingTextView secondPingText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final DinTextView subtitleText;

  @NonNull
  public final ViewsFlipper noticeFlipper;

  @NonNull
  public final DinTextView footerText;

  @NonNull
  public final DinTextView captionText;

  @NonNull
  public final MotionEventViewPager viewPager;

  /**
   * Twenty-one view arguments follow the three base ones in field order. For instance, tabLayout
   * and secondTabLayout are both SlidingTabLayout, as are pingText and secondPingText both
   * PingTextView, so swapping either pair would compile and bind each field to the other view.
   */
  protected TabbedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, BackView backView, ImageView avatarImage, GridLayout gridLayout,
      DinTextView nameText, PingTextView pingText, FrameLayout contentFrame, ImageView bannerImage,
      StatusView statusView, SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout,
      SlidingTabLayout secondTabLayout, FrameLayout pagerFrame, PingTextView secondPingText,
      TextView messageText, LinearLayout actionLayout, DinTextView subtitleText,
      ViewsFlipper noticeFlipper, DinTextView footerText, DinTextView captionText,
      MotionEventViewPager viewPager) {
    // ViewDataBinding keeps the component and root view; _localFieldCount sets how many observable
    // variables the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.backView = backView;
    this.avatarImage = avatarImage;
    this.gridLayout = gridLayout;
    this.nameText = nameText;
    this.pingText = pingText;
    this.contentFrame = contentFrame;
    this.bannerImage = bannerImage;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.secondTabLayout = secondTabLayout;
    this.pagerFrame = pagerFrame;
    this.secondPingText = secondPingText;
    this.messageText = messageText;
    this.actionLayout = actionLayout;
    this.subtitleText = subtitleText;
    this.noticeFlipper = noticeFlipper;
    this.footerText = footerText;
    this.captionText = captionText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to a null-parent, non-attached inflation through the two-argument overload, so the
    // root's layout_ attributes are not turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same inflation as the deprecated overload, with the component set to DataBindingUtil's
    // default, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root at once; the return value is still this
    // binding, not root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.R0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabbedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.R0, null, false, component);
  }

  public static TabbedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from R.layout.R0; the cast gives this class's type
    // instead of ViewDataBinding.
    return (TabbedHomeBinding)bind(component, view, R.layout.R0);
  }
}
