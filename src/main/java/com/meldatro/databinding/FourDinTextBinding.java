/*
 * Typed holder for the four DinTextView views of the four_din_text layout, exposed as final fields
 * set once by a concrete subclass. Instances come either from binding an existing view or from
 * inflating the layout. Every overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.four_din_text, and the default component is
 * substituted when none is passed.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public abstract class FourDinTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final DinTextView firstText;

    @androidx.annotation.NonNull
    public final DinTextView secondText;

    @androidx.annotation.NonNull
    public final DinTextView thirdText;

    @androidx.annotation.NonNull
    public final DinTextView fourthText;

    /**
     * All four views share one type, so the order firstText, secondText, thirdText, fourthText is
     * the only thing matching each field to its view. A swapped argument compiles silently.
     */
    protected FourDinTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DinTextView firstText, DinTextView secondText, DinTextView thirdText
        , DinTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Binds a view already inflated from four_din_text, using the default component.
     */
    public static FourDinTextBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourDinTextBinding bind(@androidx.annotation.NonNull View view,
                                          @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding built for R.layout.four_din_text is a subclass of this
        // type.
        return (FourDinTextBinding)ViewDataBinding.bind(component, view, R.layout.four_din_text);
    }

    @androidx.annotation.NonNull
    public static FourDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FourDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload that does the work.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FourDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                             @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot false still lends the new view that root's layout
        // params.
        return (FourDinTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.four_din_text, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FourDinTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable Object component) {
        // Inflates detached with a null root, so the layout's root layout params wait until a
        // parent adds the view.
        return (FourDinTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.four_din_text, null, false, component);
    }
}
