/*
 * Holds fourteen views of R.layout.i7 as public final fields: seven TextViews, a PingTextView,
 * four DinTextViews and two RelativeLayouts. It also offers static bind and inflate methods for
 * that layout. A subclass passes the views through the protected constructor. The static methods
 * reach ViewDataBinding.bind or inflateInternal with R.layout.i7, use DataBindingUtil's default
 * component when none is given, and cast the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.PingTextView;

/**
 * The class is abstract, and its fields are set only through the protected constructor.
 */
public abstract class TextLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView textFirst;
    @androidx.annotation.NonNull
    public final TextView textSecond;
    @androidx.annotation.NonNull
    public final TextView textThird;
    @androidx.annotation.NonNull
    public final PingTextView pingText;
    @androidx.annotation.NonNull
    public final TextView textFourth;
    @androidx.annotation.NonNull
    public final DinTextView dinTextFirst;
    @androidx.annotation.NonNull
    public final DinTextView dinTextSecond;
    @androidx.annotation.NonNull
    public final TextView textFifth;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayoutFirst;
    @androidx.annotation.NonNull
    public final DinTextView dinTextThird;
    @androidx.annotation.NonNull
    public final TextView textSixth;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayoutSecond;
    @androidx.annotation.NonNull
    public final TextView textSeventh;
    @androidx.annotation.NonNull
    public final DinTextView dinTextFourth;

    /**
     * The parameter order must match the subclass's super call exactly. The views are positional
     * and several share a type, so a swapped pair of TextViews would still compile but bind the
     * wrong views.
     */
    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textFirst, TextView textSecond, TextView textThird, PingTextView pingText,
            TextView textFourth, DinTextView dinTextFirst, DinTextView dinTextSecond,
            TextView textFifth, RelativeLayout relativeLayoutFirst, DinTextView dinTextThird,
            TextView textSixth, RelativeLayout relativeLayoutSecond, TextView textSeventh,
            DinTextView dinTextFourth) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.pingText = pingText;
        this.textFourth = textFourth;
        this.dinTextFirst = dinTextFirst;
        this.dinTextSecond = dinTextSecond;
        this.textFifth = textFifth;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.dinTextThird = dinTextThird;
        this.textSixth = textSixth;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.textSeventh = textSeventh;
        this.dinTextFourth = dinTextFourth;
    }

    public static TextLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the library's default component for the lookup.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Finds the binding for a view already inflated from R.layout.i7; a result of another type
        // throws ClassCastException here.
        return (TextLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.i7);
    }

    @androidx.annotation.NonNull
    public static TextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through to inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; when root is null, nothing
        // is attached.
        return (TextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i7, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return (TextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i7, null, false, bindingComponent);
    }
}
