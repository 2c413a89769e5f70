/*
 * Holds typed references to four views of layout R.layout.s and provides static factories that
 * inflate that layout or bind an existing view tree to it. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.s. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component variants. Subclasses supply the views,
 * plus a BackStatusBinding, through the protected constructor.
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

import views.DinEditText;
import views.PhoneView;

public abstract class PhoneEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final DinEditText input;
    @NonNull
    public final BackStatusBinding includedBinding;
    @NonNull
    public final PhoneView phoneView;
    protected PhoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, DinEditText input, BackStatusBinding includedBinding
        , PhoneView phoneView
        ) {
        // The superclass takes the component, root and local field count first. Each final view
        // field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.input = input;
        this.includedBinding = includedBinding;
        this.phoneView = phoneView;
    }

    /** @deprecated */
    @Deprecated
    public static PhoneEditBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from R.layout.s, since bind looks up the binding for
        // that layout id on the given view.
        return (PhoneEditBinding)ViewDataBinding.bind(component, view, R.layout.s);
    }
    public static PhoneEditBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent, so the tree is inflated with no parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneEditBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean b) {
        // The flag b is passed on as bAttachToParent, so true adds the inflated root to parent.
        return inflateWithParentAndComponent(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static PhoneEditBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bAttachToParent, @Nullable Object component) {
        // inflateInternal's generic return is inferred as PhoneEditBinding, so no explicit cast is
        // needed here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.s, parent, bAttachToParent, component);
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static PhoneEditBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached tree. The root's layout params are not
        // resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.s, (ViewGroup)null, false, component);
    }

}
