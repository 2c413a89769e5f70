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

public abstract class TwoTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    /**
     * Keeps the two views that subclasses pass in, after the superclass records the root and the
     * component.
     */
    protected TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public static TwoTextBinding4 bindTwoText(@NonNull View view) {
        // Default-component shortcut for bindTwoTextWithComponent.
        return bindTwoTextWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding4 bindTwoTextWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must belong to two_text for the cast to succeed.
        return (TwoTextBinding4) ViewDataBinding.bind(component, view, R.layout.two_text);
    }

    @NonNull
    public static TwoTextBinding4 inflateTwoText(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, which the caller must attach.
        return inflateTwoTextNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextBinding4 inflateTwoTextWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent and attach flag pass through, and only the component is filled in.
        return inflateTwoTextWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding4 inflateTwoTextWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (TwoTextBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.two_text, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding4 inflateTwoTextNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment match inflating with no container.
        return (TwoTextBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.two_text, null, false, component);
    }
}
