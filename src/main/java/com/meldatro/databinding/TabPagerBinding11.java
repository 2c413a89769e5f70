/*
 * Holds a SlidingTabLayout and a ViewPager from layout R.layout.j2 as final fields of an abstract
 * binding class. A subclass sets them through the protected constructor. The class stores both
 * views but does not connect them to each other. The static helpers bind an existing view or
 * inflate the layout with R.layout.j2, using the default component when none is given.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

public abstract class TabPagerBinding11 extends ViewDataBinding
{

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;
  /**
   * Stores the tab layout and the pager as passed. Both fields are final, so the pair never
   * changes after construction.
   */
  protected TabPagerBinding11(Object bindingComponent, View root, int localFieldCount,
       SlidingTabLayout tabLayout, ViewPager viewPager)
  {
    // ViewDataBinding must be initialised first. localFieldCount is forwarded and not used here.
    super(bindingComponent, root, localFieldCount);
    
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }


  public static TabPagerBinding11 bindView(@NonNull View view)
  {
    // Adds DataBindingUtil.getDefaultComponent() and continues in bindViewWithComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static TabPagerBinding11 bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // The layout id is fixed at R.layout.j2. A ClassCastException results if the binding made for
    // it is not a TabPagerBinding11.
    return (TabPagerBinding11)bind(additional, view, R.layout.j2);
  }


  @NonNull
  public static TabPagerBinding11 inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static TabPagerBinding11 inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Fills in the default component, and leaves parent and attachToParent to the four-argument
    // version.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static TabPagerBinding11 inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (TabPagerBinding11)inflateInternal(inflater, R.layout.j2, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static TabPagerBinding11 inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // A null parent with false returns a detached root that the caller still has to place in the
    // hierarchy.
    return (TabPagerBinding11)inflateInternal(inflater, R.layout.j2, null, false, additional);
  }

}
