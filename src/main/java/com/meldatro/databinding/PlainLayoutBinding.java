/*
 * Holds two TextViews for R.layout.x8 and offers static bind and inflate entry points. Each one
 * ends in ViewDataBinding.bind or inflateInternal with that layout id. Overloads that take no
 * binding component pass DataBindingUtil's default component, and every result is cast to this
 * type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Binding for R.layout.x8, the in-review view of the account application, with its two buttons.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView btnLogin;

    @androidx.annotation.NonNull
    public final TextView btnRegister;

    /**
     * The subclass passes its local field count and the two views; both fields are final and are
     * set only here.
     */
    protected PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLogin, TextView btnRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
    }

    public static PlainLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Supplies the default component; the two-argument bind then looks up the binding for
        // R.layout.x8 on a view that is already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlainLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the returned binding is not a PlainLayoutBinding.
        return (PlainLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.x8);
    }

    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PlainLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through to inflateInternal unchanged.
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
        // Inflates with no parent and with attachToRoot false, so the caller must add the returned
        // root to a view hierarchy.
        return (PlainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x8, null, false, bindingComponent);
    }
}
