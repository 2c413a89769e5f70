/*
 * Exposes the views of one layout as public final fields: a BaseBar, a SkinPatternIndicatorView, a
 * SkinPatternLockerView and two TextViews. A subclass supplies those views through the protected
 * constructor. The static factories create or attach that subclass by calling inflateInternal or
 * ViewDataBinding.bind with one layout constant and casting the result. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones,
 * so every path shares the same layout and cast.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinPatternIndicatorView;
import views.skinView.SkinPatternLockerView;

public abstract class PatternLockBinding3 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar titleBar;
    @androidx.annotation.NonNull
    public final SkinPatternIndicatorView patternIndicator;
    @androidx.annotation.NonNull
    public final SkinPatternLockerView patternLocker;
    @androidx.annotation.NonNull
    public final TextView primaryText;
    @androidx.annotation.NonNull
    public final TextView secondaryText;

    /**
     * The positional order is titleBar, indicator, locker, then the two texts. A subclass must
     * keep that order, because the two TextView parameters can be swapped without any compile
     * error.
     */
    protected PatternLockBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , BaseBar titleBar
            , SkinPatternIndicatorView patternIndicator
            , SkinPatternLockerView patternLocker
            , TextView primaryText
            , TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.patternIndicator = patternIndicator;
        this.patternLocker = patternLocker;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @androidx.annotation.NonNull
    public static PatternLockBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with a null parent and does not
        // attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PatternLockBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated tree.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PatternLockBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // The cast assumes the layout maps to a PatternLockBinding3; any other binding type fails
        // here.
        return (PatternLockBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.L, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PatternLockBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable Object component) {
        return (PatternLockBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.L, null, false, component);
    }

    public static PatternLockBinding3 bind(@androidx.annotation.NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PatternLockBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (PatternLockBinding3) ViewDataBinding.bind(component, view, R.layout.L);
    }
}
