/*
 * Exposes the BaseBar, TextView and PhoneView of the phone_bar layout as final fields, with static
 * factories that inflate that layout or attach to a view already inflated from it. The factories
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate. Every
 * path ends in ViewDataBinding.bind or inflateInternal with R.layout.phone_bar, followed by a cast
 * to this abstract type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.PhoneView;

public abstract class PhoneBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar baseBar;

    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final PhoneView phoneView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields a subclass tracks;
     * the three views are kept as passed.
     */
    protected PhoneBarBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar BaseBar, TextView TextView, PhoneView PhoneView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.baseBar = BaseBar;
        this.textView = TextView;
        this.phoneView = PhoneView;
    }

    /**
     * Looks up the binding for a view already inflated from phone_bar, so no new views are
     * created; the view must come from that layout.
     */
    public static PhoneBarBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneBarBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (PhoneBarBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.phone_bar);
    }

    @androidx.annotation.NonNull
    public static PhoneBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PhoneBarBinding inflateWithAttach(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach flag: when true the root is added to viewGroup, which also supplies its
        // layout params.
        return inflateWithAttachComponent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneBarBinding inflateWithAttachComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object _bindingComponent) {
        return (PhoneBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_bar, viewGroup, z, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneBarBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root to a hierarchy.
        return (PhoneBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_bar, null, false, _bindingComponent);
    }
}
