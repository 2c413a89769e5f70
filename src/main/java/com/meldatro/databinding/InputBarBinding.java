/*
 * Abstract binding for the R.layout.x0 layout that exposes its BaseBar and its EditText as final
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload
 * ends in ViewDataBinding.bind, both with R.layout.x0. The shorter overloads fill in
 * DataBindingUtil's default component. The binding returned for the layout is cast back to this
 * type, so it has to be a subclass of it.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class InputBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText inputEditText;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    /**
     * i goes to ViewDataBinding as the number of observable local fields; the bar comes before the
     * edit text.
     */
    protected InputBarBinding(Object obj, View view, int i, BaseBar baseBar, EditText editText) {
        super(obj, view, i);
        this.toolbar = baseBar;
        this.inputEditText = editText;
    }

    @androidx.annotation.NonNull
    public static InputBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static InputBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is added to viewGroup. The parent also supplies the
        // root's layout params.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InputBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The cast fails with ClassCastException if the binding built for R.layout.x0 is not a
        // subtype of this class.
        return (InputBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x0, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InputBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the root is added to a container.
        return (InputBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x0, null, false, obj);
    }

    public static InputBarBinding bind(@androidx.annotation.NonNull View view) {
        // Binds views that are already inflated rather than inflating new ones; the default
        // component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view has to be the root of an inflated R.layout.x0 for the cast to this type to
        // hold.
        return (InputBarBinding) ViewDataBinding.bind(obj, view, R.layout.x0);
    }
}
