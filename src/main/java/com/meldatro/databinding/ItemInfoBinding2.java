/*
 * Gives typed access to the item_info_2 layout, a root LinearLayout plus a title text, an icon and
 * a value text, and offers inflate and bind factories. Each factory passes R.layout.item_info_2 to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result, and the variants
 * without a component argument supply DataBindingUtil.getDefaultComponent(); inflateDefault goes
 * through inflateWithoutParent, so it always yields a view with no parent.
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

public abstract class ItemInfoBinding2 extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final ImageView icon;

	@androidx.annotation.NonNull
	public final LinearLayout rootLayout;

	@androidx.annotation.NonNull
	public final TextView textTitle;

	@androidx.annotation.NonNull
	public final TextView textValue;

	/**
	 * textTitle and textValue are both TextViews, so exchanging those two arguments compiles but
	 * swaps which view each field refers to; the order must stay rootLayout, textTitle, icon,
	 * textValue.
	 */
	protected ItemInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
			TextView textTitle, ImageView icon,
			TextView textValue) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.textTitle = textTitle;
		this.icon = icon;
		this.textValue = textValue;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ItemInfoBinding2 inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// A cast failure here means the base class produced a different binding class for
		// item_info_2.
		return (ItemInfoBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_info_2, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static ItemInfoBinding2 inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Detached inflation: the null root and false attach flag come from inflateWithoutParent.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemInfoBinding2 bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		return (ItemInfoBinding2)ViewDataBinding.bind(component, view, R.layout.item_info_2);
	}

	@androidx.annotation.NonNull
	public static ItemInfoBinding2 inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Adds the default component and otherwise behaves exactly like the deprecated
		// four-argument form.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static ItemInfoBinding2 bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// The view must already be the root of an item_info_2 hierarchy; nothing is inflated.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ItemInfoBinding2 inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		return (ItemInfoBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_info_2, null, false, component);
	}
}
