package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Binding for R.layout.x8 that exposes no views as fields. It only gives typed bind and inflate
 * entry points.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

    /**
     * There are no view parameters, so subclasses pass only the component, the root and the
     * observable slot count.
     */
    protected PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * view must be the root of an inflated R.layout.x8. The default component is used.
     */
    public static PlainLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlainLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (PlainLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.x8);
    }

    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (PlainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x8, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates detached: no parent, and no layout params taken from a container.
        return (PlainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x8, null, false, bindingComponent);
    }
}
