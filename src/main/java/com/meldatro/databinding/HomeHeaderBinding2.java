/*
 * Holds typed references to the views of the home_header_2 layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * one of two base-class calls, ViewDataBinding.inflateInternal or ViewDataBinding.bind, always
 * with R.layout.home_header_2, and casts the result to this type. The short wrappers fill in
 * DataBindingUtil.getDefaultComponent() and, for inflation without a parent, a null root with
 * attachToParent false. Because the class is abstract, the object returned is a concrete subclass
 * that hands the located views to the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.NoScrollViewPager;
import views.StockMajorIndex;
import views.ViewsFlipper;

public abstract class HomeHeaderBinding2 extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final ImageView badgeIcon;

	@androidx.annotation.NonNull
	public final ImageView centerIcon;

	@androidx.annotation.NonNull
	public final ViewsFlipper flipper;

	@androidx.annotation.NonNull
	public final StockMajorIndex indexView;

	@androidx.annotation.NonNull
	public final LinearLayout layoutBottom;

	@androidx.annotation.NonNull
	public final LinearLayout layoutFooter;

	@androidx.annotation.NonNull
	public final LinearLayout layoutHeader;

	@androidx.annotation.NonNull
	public final LinearLayout layoutLeft;

	@androidx.annotation.NonNull
	public final LinearLayout layoutRight;

	@androidx.annotation.NonNull
	public final ImageView leftIcon;

	@androidx.annotation.NonNull
	public final LinearLayout rootLayout;

	@androidx.annotation.NonNull
	public final ImageView rightIcon;

	@androidx.annotation.NonNull
	public final NestedScrollView scrollView;

	@androidx.annotation.NonNull
	public final SlidingTabLayout tabLayout;

	@androidx.annotation.NonNull
	public final TextView textFour;

	@androidx.annotation.NonNull
	public final TextView textOne;

	@androidx.annotation.NonNull
	public final TextView textThree;

	@androidx.annotation.NonNull
	public final TextView textTwo;

	@androidx.annotation.NonNull
	public final NoScrollViewPager viewPager;

	/**
	 * Stores each view argument in the field of the same name and gives the base class the
	 * component, the root view and the local field count, which it uses to size its table of
	 * listeners for observed variables. Six parameters are LinearLayouts, four are ImageViews and
	 * four are TextViews, so a caller that swaps two of the same type still compiles but points a
	 * field at the wrong view; the parameter order here, not the field order above, is what
	 * callers must match.
	 */
	protected HomeHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
			ViewsFlipper flipper, ImageView leftIcon,
			ImageView centerIcon, ImageView rightIcon, StockMajorIndex indexView, LinearLayout layoutLeft,
			LinearLayout layoutRight,
			NestedScrollView scrollView, SlidingTabLayout tabLayout, ImageView badgeIcon, LinearLayout layoutBottom,
			TextView textOne,
			TextView textTwo, TextView textThree, TextView textFour, NoScrollViewPager viewPager,
			LinearLayout layoutFooter,
			LinearLayout layoutHeader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.flipper = flipper;
		this.leftIcon = leftIcon;
		this.centerIcon = centerIcon;
		this.rightIcon = rightIcon;
		this.indexView = indexView;
		this.layoutLeft = layoutLeft;
		this.layoutRight = layoutRight;
		this.scrollView = scrollView;
		this.tabLayout = tabLayout;
		this.badgeIcon = badgeIcon;
		this.layoutBottom = layoutBottom;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.viewPager = viewPager;
		this.layoutFooter = layoutFooter;
		this.layoutHeader = layoutHeader;
	}

	@androidx.annotation.NonNull
	public static HomeHeaderBinding2 inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Inflates with no parent, so the result is detached and the layout's root layout
		// parameters are not resolved against any container; the caller must add getRoot() to a
		// parent itself.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static HomeHeaderBinding2 inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// With a non-null root and attachToParent true the new hierarchy is added to root; with
		// root null the flag has nothing to attach to. The cast throws ClassCastException if the
		// base class builds a binding of another type for this layout id.
		return (HomeHeaderBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.home_header_2, root, attachToParent, component);
	}

	@Deprecated
	public static HomeHeaderBinding2 bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// Creates no views: the given view must be the root of a home_header_2 hierarchy, because
		// the layout id tells the base class which binding to build around it.
		return (HomeHeaderBinding2)ViewDataBinding.bind(component, view, R.layout.home_header_2);
	}

	@androidx.annotation.NonNull
	public static HomeHeaderBinding2 inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Same as the four-argument form with the default component filled in; getDefaultComponent
		// returns null unless one was registered through DataBindingUtil.setDefaultComponent.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static HomeHeaderBinding2 bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Undeprecated route for binding an existing view; its only work is supplying the default
		// component.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static HomeHeaderBinding2 inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		// The null root and false attach flag are fixed here, which is what makes inflateDefault
		// return a detached hierarchy.
		return (HomeHeaderBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.home_header_2, null, false, component);
	}
}
