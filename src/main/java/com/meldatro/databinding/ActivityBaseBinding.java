/*
 * Declares an abstract binding for the activity_base layout that exposes nineteen of its views as
 * public final fields and offers static factories that build or attach it. The inflate overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those ask ViewDataBinding.inflateInternal to inflate
 * R.layout.activity_base, while bind wraps a view that is already inflated. Instances come only
 * from a concrete subclass, which supplies every view through the protected constructor, so the
 * fields are set once and never change afterwards.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    /**
     * Each view field is marked NonNull, so a subclass is expected to pass a real view for every
     * constructor parameter; the mark is not checked at run time.
     */
    @androidx.annotation.NonNull
    public final FrameLayout frameMain;
    @androidx.annotation.NonNull
    public final BaseBar toolbar;
    @androidx.annotation.NonNull
    public final FrameLayout frameSecondary;
    @androidx.annotation.NonNull
    public final ImageView iconFive;
    @androidx.annotation.NonNull
    public final ImageView iconFour;
    @androidx.annotation.NonNull
    public final ImageView iconPrimary;
    @androidx.annotation.NonNull
    public final ImageView iconSecondary;
    @androidx.annotation.NonNull
    public final ImageView iconSix;
    @androidx.annotation.NonNull
    public final ImageView iconTertiary;
    @androidx.annotation.NonNull
    public final DinEditText inputPrimary;
    @androidx.annotation.NonNull
    public final DinEditText inputSecondary;
    @androidx.annotation.NonNull
    public final DinEditText inputTertiary;
    @androidx.annotation.NonNull
    public final LinearLayout linearPrimary;
    @androidx.annotation.NonNull
    public final LinearLayout linearSecondary;
    @androidx.annotation.NonNull
    public final RelativeLayout relativePrimary;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeSecondary;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final DinTextView textTertiary;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order (titleText is passed third here
     * but declared last), so a subclass must follow this parameter order; swapping two views of
     * the same type still compiles but wires the wrong view. _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields by it.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameMain, BaseBar toolbar, TextView titleText, TextView subtitleText, FrameLayout frameSecondary, ImageView iconPrimary, LinearLayout linearPrimary, DinEditText inputPrimary, ImageView iconSecondary, ImageView iconTertiary, DinEditText inputSecondary, RelativeLayout relativePrimary, RelativeLayout relativeSecondary, ImageView iconFour, ImageView iconFive, ImageView iconSix, LinearLayout linearSecondary, DinEditText inputTertiary, DinTextView textTertiary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameMain = frameMain;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameSecondary = frameSecondary;
        this.iconPrimary = iconPrimary;
        this.linearPrimary = linearPrimary;
        this.inputPrimary = inputPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.inputSecondary = inputSecondary;
        this.relativePrimary = relativePrimary;
        this.relativeSecondary = relativeSecondary;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.linearSecondary = linearSecondary;
        this.inputTertiary = inputTertiary;
        this.textTertiary = textTertiary;
    }

    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached and the
        // caller must add it to a hierarchy or set it as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is also added to root; a non-null root
        // supplies the layout params for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast assumes the binding registered for R.layout.activity_base is an
        // ActivityBaseBinding subtype; any other mapping fails here with ClassCastException.
        return (ActivityBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, null, false, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // root and attachToRoot reach the inflater unchanged, so null and false here give the same
        // result as the one-argument overload.
        return (ActivityBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, _bindingComponent);
    }

    /**
     * Unlike the inflate factories, bind carries no NonNull mark on its result.
     */
    public static ActivityBaseBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // The layout id lets the lookup match the view against activity_base, and the cast rests
        // on the same assumption as in inflate.
        return (ActivityBaseBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_base);
    }
}
