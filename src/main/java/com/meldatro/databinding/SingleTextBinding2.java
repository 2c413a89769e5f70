/*
 * Binds the single_text_2 layout, whose only exposed view is one TextView, and offers the standard
 * factories. Each one passes R.layout.single_text_2 to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result, and the shorter variants supply
 * DataBindingUtil.getDefaultComponent() and, for inflateDefault, a null parent.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class SingleTextBinding2 extends ViewDataBinding {
	@androidx.annotation.NonNull
	public final TextView textView;

	/**
	 * A single view argument, so there is no ordering to get wrong; the other three values go to
	 * the base class.
	 */
	protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static SingleTextBinding2 inflateWithComponent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent,
          @androidx.annotation.Nullable
          Object component) {
		// Adds the inflated view to root only when root is not null and attachToParent is true.
		return (SingleTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.single_text_2, root, attachToParent, component);
	}

	@androidx.annotation.NonNull
	public static SingleTextBinding2 inflateDefault(
			@androidx.annotation.NonNull
			LayoutInflater inflater) {
		// Returns a detached view through inflateWithoutParent.
		return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SingleTextBinding2 bindWithComponent(
			@androidx.annotation.NonNull
			View view, @androidx.annotation.Nullable
			Object component) {
		// No inflation; the view must already come from single_text_2, or the cast to this type
		// can fail.
		return (SingleTextBinding2)ViewDataBinding.bind(component, view, R.layout.single_text_2);
	}

	@androidx.annotation.NonNull
	public static SingleTextBinding2 inflateWithParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater,
          @androidx.annotation.Nullable
          ViewGroup root, boolean attachToParent) {
		// Default component filled in; same behaviour as the four-argument form.
		return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static SingleTextBinding2 bindFromView(
			@androidx.annotation.NonNull
			View view) {
		// Undeprecated route for wrapping an existing view.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static SingleTextBinding2 inflateWithoutParent(
			@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			Object component) {
		return (SingleTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.single_text_2, null, false, component);
	}
}
