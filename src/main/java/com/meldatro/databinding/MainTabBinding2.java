/*
 * Holds typed references to the views of the main_tab layout. These include fifteen FrameLayouts,
 * three RecyclerViews, a SmartRefreshLayout, a CommonTabLayout, a NestedScrollView, and text and
 * input views of custom types. Static inflate overloads create the layout and bind overloads wrap
 * a tree already built from it; each path ends in one ViewDataBinding call with R.layout.main_tab.
 * The class name does not match the layout name, so a search by layout name finds this class only
 * through those R.layout.main_tab references. Each final field is filled once by the protected
 * constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.PingTextView;

public abstract class MainTabBinding2 extends ViewDataBinding {
  /**
   * frameOne to frameFifteen are fifteen FrameLayout fields spread through the declaration list;
   * their type alone does not tell them apart.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  /**
   * titleBar is held as the custom BaseBar type.
   */
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final FrameLayout frameEight;

  @NonNull
  public final FrameLayout frameNine;

  @NonNull
  public final FrameLayout frameTen;

  /**
   * recyclerList, recyclerGrid and recyclerSecond are separate RecyclerView instances, and each
   * shows nothing until it has its own layout manager and adapter; this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * DinTextView and DinEditText fields keep their custom types, so those classes' methods are
   * reachable without a cast.
   */
  @NonNull
  public final DinTextView dinTitle;

  /**
   * dinInputFirst and dinInputSecond are the layout's only two DinEditText fields.
   */
  @NonNull
  public final DinEditText dinInputFirst;

  @NonNull
  public final DinEditText dinInputSecond;

  @NonNull
  public final LinearLayout linearGroupA;

  @NonNull
  public final LinearLayout linearGroupB;

  @NonNull
  public final TextView textLabelA;

  @NonNull
  public final DinTextView dinValue;

  @NonNull
  public final TextView textLabelB;

  @NonNull
  public final FrameLayout frameEleven;

  /**
   * pingText is the only PingTextView in the layout.
   */
  @NonNull
  public final PingTextView pingText;

  @NonNull
  public final TextView textLabelC;

  /**
   * actionButton is the one Button field; this class attaches no click listener to it.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView textLabelD;

  @NonNull
  public final LinearLayout linearGroupC;

  @NonNull
  public final DinTextView dinLabelA;

  @NonNull
  public final FrameLayout frameTwelve;

  @NonNull
  public final TextView textLabelE;

  @NonNull
  public final LinearLayout linearGroupD;

  @NonNull
  public final LinearLayout linearGroupE;

  @NonNull
  public final TextView textLabelF;

  @NonNull
  public final DinTextView dinLabelB;

  @NonNull
  public final DinTextView dinLabelC;

  @NonNull
  public final DinTextView dinLabelD;

  @NonNull
  public final TextView textLabelG;

  @NonNull
  public final TextView textLabelH;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerSecond;

  /**
   * scrollContent is the androidx NestedScrollView rather than the platform ScrollView, so it can
   * take part in nested scrolling with parents and children that support it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * refreshLayout comes from a third-party refresh library; this class sets none of its listeners
   * or options.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tabLayout is a CommonTabLayout; no tab data is given to it here.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView textLabelI;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final FrameLayout frameThirteen;

  @NonNull
  public final TextView textLabelJ;

  @NonNull
  public final LinearLayout linearGroupF;

  @NonNull
  public final FrameLayout frameFourteen;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final FrameLayout frameFifteen;

  @NonNull
  public final TextView textLabelK;

  @NonNull
  public final DinTextView dinLabelE;

  @NonNull
  public final DinTextView dinLabelF;

  @NonNull
  public final DinTextView dinLabelG;

  @NonNull
  public final TextView textLabelL;

  @NonNull
  public final DinTextView dinLabelH;

  /**
   * Each argument is stored unchanged, in the order the fields are declared. Long runs of
   * same-typed parameters, such as frameFive through frameTen or dinLabelB through dinLabelD, mean
   * a misordered call still compiles and binds the wrong view.
   */
  protected MainTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      BaseBar titleBar, LinearLayout infoLayout, FrameLayout frameFive, FrameLayout frameSix,
      FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine, FrameLayout frameTen,
      RecyclerView recyclerList, DinTextView dinTitle, DinEditText dinInputFirst,
      DinEditText dinInputSecond, LinearLayout linearGroupA, LinearLayout linearGroupB,
      TextView textLabelA, DinTextView dinValue, TextView textLabelB, FrameLayout frameEleven,
      PingTextView pingText, TextView textLabelC, Button actionButton, TextView textLabelD,
      LinearLayout linearGroupC, DinTextView dinLabelA, FrameLayout frameTwelve,
      TextView textLabelE, LinearLayout linearGroupD, LinearLayout linearGroupE,
      TextView textLabelF, DinTextView dinLabelB, DinTextView dinLabelC, DinTextView dinLabelD,
      TextView textLabelG, TextView textLabelH, RecyclerView recyclerGrid,
      RecyclerView recyclerSecond, NestedScrollView scrollContent, SmartRefreshLayout refreshLayout,
      CommonTabLayout tabLayout, TextView textLabelI, ImageView imageIcon,
      FrameLayout frameThirteen, TextView textLabelJ, LinearLayout linearGroupF,
      FrameLayout frameFourteen, ImageView imageBadge, FrameLayout frameFifteen,
      TextView textLabelK, DinTextView dinLabelE, DinTextView dinLabelF, DinTextView dinLabelG,
      TextView textLabelL, DinTextView dinLabelH) {
    // The superclass constructor runs first, as Java requires, and receives the component, root
    // and local field count untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.titleBar = titleBar;
    this.infoLayout = infoLayout;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.frameEight = frameEight;
    this.frameNine = frameNine;
    this.frameTen = frameTen;
    this.recyclerList = recyclerList;
    this.dinTitle = dinTitle;
    this.dinInputFirst = dinInputFirst;
    this.dinInputSecond = dinInputSecond;
    this.linearGroupA = linearGroupA;
    this.linearGroupB = linearGroupB;
    this.textLabelA = textLabelA;
    this.dinValue = dinValue;
    this.textLabelB = textLabelB;
    this.frameEleven = frameEleven;
    this.pingText = pingText;
    this.textLabelC = textLabelC;
    this.actionButton = actionButton;
    this.textLabelD = textLabelD;
    this.linearGroupC = linearGroupC;
    this.dinLabelA = dinLabelA;
    this.frameTwelve = frameTwelve;
    this.textLabelE = textLabelE;
    this.linearGroupD = linearGroupD;
    this.linearGroupE = linearGroupE;
    this.textLabelF = textLabelF;
    this.dinLabelB = dinLabelB;
    this.dinLabelC = dinLabelC;
    this.dinLabelD = dinLabelD;
    this.textLabelG = textLabelG;
    this.textLabelH = textLabelH;
    this.recyclerGrid = recyclerGrid;
    this.recyclerSecond = recyclerSecond;
    this.scrollContent = scrollContent;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textLabelI = textLabelI;
    this.imageIcon = imageIcon;
    this.frameThirteen = frameThirteen;
    this.textLabelJ = textLabelJ;
    this.linearGroupF = linearGroupF;
    this.frameFourteen = frameFourteen;
    this.imageBadge = imageBadge;
    this.frameFifteen = frameFifteen;
    this.textLabelK = textLabelK;
    this.dinLabelE = dinLabelE;
    this.dinLabelF = dinLabelF;
    this.dinLabelG = dinLabelG;
    this.textLabelL = textLabelL;
    this.dinLabelH = dinLabelH;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null, and delegates to the two-argument
   * overload, so the result has no parent.
   */
  @NonNull
  public static MainTabBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload below calls it with the default component. The
   * generic return of inflateInternal removes the need for a cast.
   */
  @NonNull
  @Deprecated
  public static MainTabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_tab, root, attachToRoot, component);
  }

  /**
   * If root is non-null and attachToRoot is false, root supplies only layout params, and the
   * caller adds the view to a parent.
   */
  @NonNull
  public static MainTabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false: the new view is detached, and its root element's layout_
    // attributes are not resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_tab, null, false, component);
  }

  /**
   * For a view tree already inflated from main_tab; passes the default component.
   */
  public static MainTabBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns ViewDataBinding, hence the cast to this type.
    return (MainTabBinding2)ViewDataBinding.bind(component, view, R.layout.main_tab);
  }
}
