/*
 * Abstract binding for the R.layout.K0 layout that exposes a BaseBar, a SkinOtpView, a
 * FakeBoldTextView and a TextView as final fields. Each field is set once in the protected
 * constructor. Every inflate and bind overload ends in a ViewDataBinding call for R.layout.K0 and
 * casts the result, using DataBindingUtil's default component when the caller gives none.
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

public abstract class OtpBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final SkinOtpView otpInput;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    /**
     * i goes to ViewDataBinding as the number of observable fields. The arguments come in the
     * order bar, SkinOtpView, bold text, label.
     */
    protected OtpBarBinding(Object obj, View view, int i, BaseBar baseBar, SkinOtpView skinOtpView, FakeBoldTextView fakeBoldTextView, TextView textView) {
        super(obj, view, i);
        this.toolbar = baseBar;
        this.otpInput = skinOtpView;
        this.boldText = fakeBoldTextView;
        this.labelText = textView;
    }

    @androidx.annotation.NonNull
    public static OtpBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Delegates to the overload that takes a component, which inflates without a parent and
        // does not attach.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OtpBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the root is added to viewGroup; when viewGroup is null, z has no parent
        // to attach to.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // The cast holds only if the binding produced for R.layout.K0 extends OtpBarBinding;
        // otherwise it throws ClassCastException.
        return (OtpBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.K0, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpBarBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Passes a null parent and false, so the root's layout_ attributes are not applied until
        // it is added to a container.
        return (OtpBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.K0, null, false, obj);
    }

    public static OtpBarBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated R.layout.K0 root through the default component instead of
        // inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // The result is cast from the binding made for R.layout.K0, so the view must come from
        // that layout.
        return (OtpBarBinding) ViewDataBinding.bind(obj, view, R.layout.K0);
    }
}
