/*
 * Abstract binding for the R.layout.X layout that holds a bar, a title, a SkinOtpView, four labels
 * and a bold text view as final fields. The protected constructor takes them by position and
 * assigns each one once. The inflate overloads go to ViewDataBinding.inflateInternal, and the bind
 * overloads go to ViewDataBinding.bind, both with R.layout.X. When no component is given,
 * DataBindingUtil's default component is used. Each result is cast to this abstract type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.FakeBoldTextView;
import views.skinView.SkinOtpView;

public abstract class OtpPageBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText;

    @androidx.annotation.NonNull
    public final TextView labelFour;

    @androidx.annotation.NonNull
    public final TextView labelOne;

    @androidx.annotation.NonNull
    public final TextView labelThree;

    @androidx.annotation.NonNull
    public final TextView labelTwo;

    @androidx.annotation.NonNull
    public final SkinOtpView otpInput;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Five of the arguments are plain TextViews, so their order is not checked by the compiler.
     * The one right after the bar becomes titleText, and the four after the SkinOtpView become
     * labelOne to labelFour, in order. Swapping two of them still compiles but binds the wrong
     * views.
     */
    protected OtpPageBinding(Object obj, View view, int i, BaseBar baseBar, TextView textView, SkinOtpView skinOtpView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, FakeBoldTextView fakeBoldTextView) {
        // i is handed to ViewDataBinding as the count of observable fields.
        super(obj, view, i);
        this.toolbar = baseBar;
        this.titleText = textView;
        this.otpInput = skinOtpView;
        this.labelOne = textView2;
        this.labelTwo = textView3;
        this.labelThree = textView4;
        this.labelFour = textView5;
        this.boldText = fakeBoldTextView;
    }

    @androidx.annotation.NonNull
    public static OtpPageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument overload: no parent, no attach, default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OtpPageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is added to viewGroup straight away.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpPageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // Throws ClassCastException if the binding built for R.layout.X is not an OtpPageBinding
        // subtype.
        return (OtpPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.X, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpPageBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // With a null parent, the root's layout_ attributes wait until the root is placed in a
        // container.
        return (OtpPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.X, null, false, obj);
    }

    public static OtpPageBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to views that are already inflated, using the default component, rather than
        // creating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The view should be the root of an R.layout.X inflation for the cast to succeed.
        return (OtpPageBinding) ViewDataBinding.bind(obj, view, R.layout.X);
    }
}
