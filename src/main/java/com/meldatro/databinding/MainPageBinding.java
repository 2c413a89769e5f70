/*
 * Declares the abstract binding type for layout R.layout.q, exposing an included
 * BackStatusBinding, a SlidingTabLayout and a ViewPager as public final fields. Static inflate and
 * bind methods turn a LayoutInflater or an existing view into a binding. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding directly.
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

public abstract class MainPageBinding extends ViewDataBinding {
  @NonNull
  public final BackStatusBinding emptyViewBinding;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackStatusBinding emptyViewBinding, SlidingTabLayout tabLayout, ViewPager viewPager) {
    // _localFieldCount tells the base class how many observed objects to track. The three view
    // fields are set after that from views the caller has already mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewBinding = emptyViewBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the view detached, so layout params on its
    // root element are not applied.
    return ViewDataBinding.<MainPageBinding>inflateInternal(inflater, R.layout.q, null, false, bindingComponent);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MainPageBinding>inflateInternal(inflater, R.layout.q, root, attachToRoot, bindingComponent);
  }

  public static MainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from R.layout.q, and casts the result to this type.
    return (MainPageBinding)bind(bindingComponent, view, R.layout.q);
  }
}
