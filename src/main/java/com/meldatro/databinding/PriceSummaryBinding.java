/*
 * Gives typed access to the four views of the price_summary layout, a PingTextView, a DinTextView
 * and two TextViews, with the usual inflate and bind factories. There is no field for the root
 * view, which is reached through the base class's getRoot(). Each factory passes
 * R.layout.price_summary to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the
 * result, and the shorter variants fill in DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.PingTextView;

public abstract class PriceSummaryBinding extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final DinTextView dinText;

	@androidx.annotation.NonNull
	public final PingTextView pingText;

	@androidx.annotation.NonNull
	public final TextView textOne;

	@androidx.annotation.NonNull
	public final TextView textTwo;

	/**
	 * textOne and textTwo share a type, so swapping them compiles but exchanges the views; the
	 * order must stay pingText, textOne, dinText, textTwo.
	 */
	protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, PingTextView pingText,
			TextView textOne, DinTextView dinText,
			TextView textTwo) {
		super(_bindingComponent, _root, _localFieldCount);
		this.pingText = pingText;
		this.textOne = textOne;
		this.dinText = dinText;
		this.textTwo = textTwo;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static PriceSummaryBinding inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// If attachToParent is true and root is not null, the inflated summary is added to root
		// right away.
		return (PriceSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.price_summary, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static PriceSummaryBinding inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Produces a detached hierarchy, since inflateWithoutParent fixes a null root and no
		// attachment.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PriceSummaryBinding bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// Wraps views already inflated from price_summary; passing a root from another layout
		// gives the base class the wrong id to build against.
		return (PriceSummaryBinding)ViewDataBinding.bind(component, view, R.layout.price_summary);
	}

	@androidx.annotation.NonNull
	public static PriceSummaryBinding inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Identical to the four-argument form apart from supplying the default component, which
		// may be null.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static PriceSummaryBinding bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Undeprecated entry for binding an existing view; it adds only the default component.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static PriceSummaryBinding inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		return (PriceSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.price_summary, null, false, component);
	}
}
