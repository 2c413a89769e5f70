/*
 * Exposes the views of the refresh_list_20 layout, a container LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a title TextView, as final fields and provides static ways to obtain the
 * binding. Inflating factories end in ViewDataBinding.inflateInternal and binding factories in
 * ViewDataBinding.bind, both with R.layout.refresh_list_20 and a cast to this type. The variants
 * without a component parameter pass DataBindingUtil.getDefaultComponent(), and inflateDefault
 * always inflates without a parent.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshListBinding20 extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final LinearLayout containerLayout;

	@androidx.annotation.NonNull
	public final RecyclerView recyclerView;

	@androidx.annotation.NonNull
	public final SmartRefreshLayout refreshLayout;

	@androidx.annotation.NonNull
	public final TextView titleText;

	/**
	 * All four view arguments have distinct types, so a reordered call fails to compile rather
	 * than silently wiring a field to the wrong view.
	 */
	protected RefreshListBinding20(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout,
			RecyclerView recyclerView,
			SmartRefreshLayout refreshLayout, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.titleText = titleText;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static RefreshListBinding20 inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// With a null root the attach flag has no effect; with a root and true the list is added
		// to root immediately.
		return (RefreshListBinding20)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_20, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static RefreshListBinding20 inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// The result has no parent; the caller places getRoot() in a container.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RefreshListBinding20 bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// The view must already be the root of a refresh_list_20 hierarchy; the layout id tells
		// the base class which binding to create for it.
		return (RefreshListBinding20)ViewDataBinding.bind(component, view, R.layout.refresh_list_20);
	}

	@androidx.annotation.NonNull
	public static RefreshListBinding20 inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Default component added; otherwise the same as the deprecated four-argument form.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static RefreshListBinding20 bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Attaches to existing views using the default component, which is null unless one was
		// registered.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static RefreshListBinding20 inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		// Fixed null parent and false flag, which inflateDefault relies on.
		return (RefreshListBinding20)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_20, null, false, component);
	}
}
