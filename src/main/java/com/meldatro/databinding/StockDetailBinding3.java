/*
 * Gives typed access to the stock_detail_3 layout: a root LinearLayout, ten DinTextViews, seven
 * TextViews, an OrderFiveDayView, an ImageView and a PingTextView. The static factories either
 * inflate the layout through ViewDataBinding.inflateInternal or wrap an existing view through
 * ViewDataBinding.bind, always with R.layout.stock_detail_3, and cast the result to this type.
 * Undeprecated wrappers delegate to the deprecated ones, adding
 * DataBindingUtil.getDefaultComponent() and, for inflateDefault, a null parent with no attachment.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.PingTextView;
import views.chart.OrderFiveDayView;

public abstract class StockDetailBinding3 extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final OrderFiveDayView chartView;

	@androidx.annotation.NonNull
	public final DinTextView dinEight;

	@androidx.annotation.NonNull
	public final DinTextView dinFive;

	@androidx.annotation.NonNull
	public final DinTextView dinFour;

	@androidx.annotation.NonNull
	public final DinTextView dinNine;

	@androidx.annotation.NonNull
	public final DinTextView dinOne;

	@androidx.annotation.NonNull
	public final DinTextView dinSeven;

	@androidx.annotation.NonNull
	public final DinTextView dinSix;

	@androidx.annotation.NonNull
	public final DinTextView dinTen;

	@androidx.annotation.NonNull
	public final DinTextView dinThree;

	@androidx.annotation.NonNull
	public final DinTextView dinTwo;

	@androidx.annotation.NonNull
	public final ImageView iconView;

	@androidx.annotation.NonNull
	public final PingTextView pingText;

	@androidx.annotation.NonNull
	public final LinearLayout rootLayout;

	@androidx.annotation.NonNull
	public final TextView textFive;

	@androidx.annotation.NonNull
	public final TextView textFour;

	@androidx.annotation.NonNull
	public final TextView textOne;

	@androidx.annotation.NonNull
	public final TextView textSeven;

	@androidx.annotation.NonNull
	public final TextView textSix;

	@androidx.annotation.NonNull
	public final TextView textThree;

	@androidx.annotation.NonNull
	public final TextView textTwo;

	/**
	 * The argument order does not follow the field order: rootLayout, dinOne, dinTwo, textOne,
	 * chartView, dinThree, dinFour, iconView, textTwo, textThree, dinFive, pingText, textFour to
	 * textSeven, then dinSix to dinTen. Ten arguments share the DinTextView type and seven share
	 * TextView, so any shuffle within either group still compiles while binding fields to the
	 * wrong views; only the four singly-typed arguments are checked by the compiler.
	 */
	protected StockDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
			DinTextView dinOne, DinTextView dinTwo,
			TextView textOne, OrderFiveDayView chartView, DinTextView dinThree, DinTextView dinFour, ImageView iconView,
			TextView textTwo, TextView textThree,
			DinTextView dinFive, PingTextView pingText, TextView textFour, TextView textFive, TextView textSix,
			TextView textSeven, DinTextView dinSix,
			DinTextView dinSeven, DinTextView dinEight, DinTextView dinNine, DinTextView dinTen) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.dinOne = dinOne;
		this.dinTwo = dinTwo;
		this.textOne = textOne;
		this.chartView = chartView;
		this.dinThree = dinThree;
		this.dinFour = dinFour;
		this.iconView = iconView;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.dinFive = dinFive;
		this.pingText = pingText;
		this.textFour = textFour;
		this.textFive = textFive;
		this.textSix = textSix;
		this.textSeven = textSeven;
		this.dinSix = dinSix;
		this.dinSeven = dinSeven;
		this.dinEight = dinEight;
		this.dinNine = dinNine;
		this.dinTen = dinTen;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static StockDetailBinding3 inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// A non-null root with attachToParent true adds the new hierarchy to root; with a null
		// root nothing is attached.
		return (StockDetailBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.stock_detail_3, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static StockDetailBinding3 inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Returns a detached hierarchy; the caller adds getRoot() to a container.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static StockDetailBinding3 bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// The view must be the root of a stock_detail_3 hierarchy, since the layout id decides
		// which binding the base class builds; a different class coming back makes this cast
		// throw.
		return (StockDetailBinding3)ViewDataBinding.bind(component, view, R.layout.stock_detail_3);
	}

	@androidx.annotation.NonNull
	public static StockDetailBinding3 inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Only the default component is added, and it is null unless one was registered with
		// DataBindingUtil.setDefaultComponent.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static StockDetailBinding3 bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Wraps existing views with the default component; nothing is inflated.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static StockDetailBinding3 inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		// The fixed null parent and false flag are what make inflateDefault detached.
		return (StockDetailBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.stock_detail_3, null, false, component);
	}
}
