/*
 * Exposes the views of layout R.layout.m8, including a SkinPatternLockerView inside a ScrollView,
 * and provides static bind and inflate factories. Each overload adds the default component when
 * none is given. Each one ends in either the library bind call or inflateInternal with that layout
 * id. The fields are set once, in the protected constructor, in its parameter order.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.skinView.SkinPatternLockerView;

public abstract class PatternLockBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SkinPatternLockerView patternLocker;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The first layout argument is stored in topContainer. Arguments go in this parameter order,
     * which differs from the field declarations, so a subclass must match it exactly.
     */
    protected PatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout topContainer1, LinearLayout bottomContainer, TextView titleText,
            TextView hintText, TextView labelText, TextView valueText, ScrollView scrollContainer,
            SkinPatternLockerView patternLocker, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer1;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.scrollContainer = scrollContainer;
        this.patternLocker = patternLocker;
        this.footerText = footerText;
    }

    public static PatternLockBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PatternLockBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the subclass registered for R.layout.m8. The cast assumes the view
        // was inflated from that layout.
        return (PatternLockBinding)bind(component, view, R.layout.m8);
    }

    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated tree keeps no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new tree is added to root. Otherwise root only supplies
        // layout parameters.
        return (PatternLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m8, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing root null and attachToRoot false to the four-argument form.
        return (PatternLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m8, null, false, component);
    }
}
