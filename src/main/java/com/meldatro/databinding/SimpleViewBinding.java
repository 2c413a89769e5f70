/*
 * Abstract binding for the R.layout.K layout that exposes one child View, contentView, as a final
 * field. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload
 * ends in ViewDataBinding.bind, both with R.layout.K. The overloads without a component fill in
 * DataBindingUtil's default one. The result is cast to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class SimpleViewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View contentView;

    /**
     * i goes to ViewDataBinding as the number of observable fields; view is the root and view2 is
     * the child kept as contentView.
     */
    protected SimpleViewBinding(Object obj, View view, int i, View view2) {
        super(obj, view, i);
        this.contentView = view2;
    }

    @androidx.annotation.NonNull
    public static SimpleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload: no parent, no attach, default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SimpleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is added to viewGroup immediately.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SimpleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // Throws ClassCastException if the binding made for R.layout.K is not a SimpleViewBinding
        // subtype.
        return (SimpleViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.K, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SimpleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With a null parent, the root's layout_ attributes are not applied until it is added to a
        // container.
        return (SimpleViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.K, null, false, obj);
    }

    public static SimpleViewBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a root that is already inflated, through the default component, instead of
        // inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view has to be the root of an R.layout.K inflation for the cast to hold.
        return (SimpleViewBinding) ViewDataBinding.bind(obj, view, R.layout.K);
    }
}
