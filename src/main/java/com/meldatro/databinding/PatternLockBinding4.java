/*
 * Holds final references to the toolbar, pattern locker view and two text views of the
 * pattern_lock layout, filled once by the protected constructor. Static factories inflate
 * pattern_lock or bind an existing view through ViewDataBinding. The short forms add
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinPatternLockerView;

public abstract class PatternLockBinding4 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SkinPatternLockerView patternLocker;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    /**
     * Order is toolbar, patternLocker, titleText, subtitleText. The two TextView arguments share a
     * type, so swapping them compiles and silently exchanges the title and subtitle fields.
     */
    protected PatternLockBinding4(Object bindingComponent, View root, int localFieldCount, BaseBar toolbar, SkinPatternLockerView patternLocker, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.patternLocker = patternLocker;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @androidx.annotation.NonNull
    public static PatternLockBinding4 inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through inflateViewWithComponent with the default component, so the result has no
        // parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PatternLockBinding4 inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // Passes root and attach through unchanged. A null root with attach set to true adds the
        // view nowhere.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PatternLockBinding4 inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates R.layout.pattern_lock and casts the binding the library creates for it.
        return (PatternLockBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.pattern_lock, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PatternLockBinding4 inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Fixes the parent to null and attach to false, so the caller must place the returned root
        // view.
        return (PatternLockBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.pattern_lock, null, false, bindingComponent);
    }

    public static PatternLockBinding4 bindView(@androidx.annotation.NonNull View view) {
        // Binds a view already inflated from pattern_lock instead of inflating a new one.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PatternLockBinding4 bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Passes the pattern_lock layout id so the library creates the matching binding for view,
        // then casts it to this type.
        return (PatternLockBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.pattern_lock);
    }
}
