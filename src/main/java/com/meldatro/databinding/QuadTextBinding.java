/*
 * Exposes the four TextViews of layout R.layout.x7 and offers static bind and inflate factories
 * for it. Overloads without a component use the default one. All of them end in the library bind
 * call or in inflateInternal with the same layout id, and the returned object is cast to this
 * type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class QuadTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * A subclass must pass the four TextViews in this order. _localFieldCount sets how many
     * observed fields the base class tracks.
     */
    protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            TextView footerText, TextView subtitleText, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static QuadTextBinding bind(@NonNull View view) {
        // For a view already inflated from R.layout.x7, this returns its binding using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuadTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library's binding for R.layout.x7 is a QuadTextBinding.
        return (QuadTextBinding)bind(component, view, R.layout.x7);
    }

    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // When attachToRoot is false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Shared end point for inflation with a parent.
        return (QuadTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return (QuadTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.x7, null, false, component);
    }
}
