/*
 * Wraps the market_panel layout: a root LinearLayout holding title and subtitle texts, seven
 * LinearLayouts, six ImageViews, a RecyclerView and a SmartRefreshLayout, exposed as final fields.
 * The static methods are the only way to obtain an instance: those that inflate end in
 * ViewDataBinding.inflateInternal, those that attach to an existing view end in
 * ViewDataBinding.bind, and both always use R.layout.market_panel and cast the result.
 * Undeprecated wrappers route through the deprecated ones, supplying
 * DataBindingUtil.getDefaultComponent() and, for detached inflation, a null parent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class MarketPanelBinding extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final LinearLayout layoutA;

	@androidx.annotation.NonNull
	public final LinearLayout layoutB;

	@androidx.annotation.NonNull
	public final LinearLayout layoutC;

	@androidx.annotation.NonNull
	public final LinearLayout layoutD;

	@androidx.annotation.NonNull
	public final LinearLayout layoutE;

	@androidx.annotation.NonNull
	public final LinearLayout layoutF;

	@androidx.annotation.NonNull
	public final LinearLayout layoutG;

	@androidx.annotation.NonNull
	public final RecyclerView listView;

	@androidx.annotation.NonNull
	public final ImageView iconA;

	@androidx.annotation.NonNull
	public final ImageView iconB;

	@androidx.annotation.NonNull
	public final ImageView iconC;

	@androidx.annotation.NonNull
	public final ImageView iconD;

	@androidx.annotation.NonNull
	public final ImageView iconE;

	@androidx.annotation.NonNull
	public final ImageView iconF;

	@androidx.annotation.NonNull
	public final LinearLayout rootLayout;

	@androidx.annotation.NonNull
	public final SmartRefreshLayout refreshLayout;

	@androidx.annotation.NonNull
	public final TextView subtitleText;

	@androidx.annotation.NonNull
	public final TextView titleText;

	/**
	 * The argument order interleaves types: rootLayout, titleText, layoutA to layoutF,
	 * subtitleText, layoutG, listView, refreshLayout, then iconA to iconF. Eight of the arguments
	 * are LinearLayouts and six are ImageViews, so a reordering among them compiles silently yet
	 * ties fields to the wrong views; the two TextViews carry the same risk.
	 */
	protected MarketPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
			TextView titleText, LinearLayout layoutA,
			LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE,
			LinearLayout layoutF, TextView subtitleText,
			LinearLayout layoutG, RecyclerView listView, SmartRefreshLayout refreshLayout, ImageView iconA,
			ImageView iconB, ImageView iconC, ImageView iconD,
			ImageView iconE, ImageView iconF) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.layoutA = layoutA;
		this.layoutB = layoutB;
		this.layoutC = layoutC;
		this.layoutD = layoutD;
		this.layoutE = layoutE;
		this.layoutF = layoutF;
		this.subtitleText = subtitleText;
		this.layoutG = layoutG;
		this.listView = listView;
		this.refreshLayout = refreshLayout;
		this.iconA = iconA;
		this.iconB = iconB;
		this.iconC = iconC;
		this.iconD = iconD;
		this.iconE = iconE;
		this.iconF = iconF;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static MarketPanelBinding inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// When attachToParent is true the inflated panel is added to root straight away; with a
		// null root nothing is attached whatever the flag says.
		return (MarketPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.market_panel, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static MarketPanelBinding inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Returns a panel with no parent; the caller must add getRoot() to its container before
		// the views show.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MarketPanelBinding bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// Builds the binding around a view that must already be the root of a market_panel
		// hierarchy; the cast fails if the base class returns a binding of another class for that
		// id.
		return (MarketPanelBinding)ViewDataBinding.bind(component, view, R.layout.market_panel);
	}

	@androidx.annotation.NonNull
	public static MarketPanelBinding inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Only difference from the four-argument form is the default component, which is null
		// unless one was registered with DataBindingUtil.setDefaultComponent.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static MarketPanelBinding bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Supplies the default component and attaches to existing views; no inflation takes place.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static MarketPanelBinding inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		// The fixed null root and false flag are what make inflateDefault detached.
		return (MarketPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.market_panel, null, false, component);
	}
}
