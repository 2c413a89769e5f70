/*
 * Exposes the views of the multi_field layout as final fields: three text views, three edit
 * fields, five RelativeLayout rows and a BackStatusBinding. It also provides static factories that
 * inflate that layout or bind to a view already inflated from it. Subclasses pass every view
 * through the constructor, which stores each one in its field. The factories all route to
 * ViewDataBinding.bind or inflateInternal with R.layout.multi_field, cast the result to this type,
 * and fill in the default component where none is given.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class MultiFieldBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final RelativeLayout firstLayout;

    @androidx.annotation.NonNull
    public final EditText firstEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout secondLayout;

    @androidx.annotation.NonNull
    public final EditText secondEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout thirdLayout;

    @androidx.annotation.NonNull
    public final EditText thirdEdit;

    @androidx.annotation.NonNull
    public final RelativeLayout fourthLayout;

    /**
     * Held as a BackStatusBinding rather than a View; its views are reached through that object.
     */
    @androidx.annotation.NonNull
    public final BackStatusBinding formField;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final RelativeLayout fifthLayout;

    /**
     * Parameters are assigned by position, and several share a type (TextView, EditText,
     * RelativeLayout). A subclass passing two of the same type in the wrong order would still
     * compile but fill the wrong field. Note that TextView3 lands in thirdText, after formField.
     */
    protected MultiFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView TextView, TextView TextView2, RelativeLayout RelativeLayout, EditText EditText, RelativeLayout RelativeLayout2, EditText EditText2, RelativeLayout RelativeLayout3, EditText EditText3, RelativeLayout RelativeLayout4, BackStatusBinding BackStatusBinding, TextView TextView3, RelativeLayout RelativeLayout5) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstText = TextView;
        this.secondText = TextView2;
        this.firstLayout = RelativeLayout;
        this.firstEdit = EditText;
        this.secondLayout = RelativeLayout2;
        this.secondEdit = EditText2;
        this.thirdLayout = RelativeLayout3;
        this.thirdEdit = EditText3;
        this.fourthLayout = RelativeLayout4;
        this.formField = BackStatusBinding;
        this.thirdText = TextView3;
        this.fifthLayout = RelativeLayout5;
    }

    /**
     * Attaches to a view already inflated from multi_field, creating no new views; the view must
     * come from that layout.
     */
    public static MultiFieldBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiFieldBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (MultiFieldBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.multi_field);
    }

    @androidx.annotation.NonNull
    public static MultiFieldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * z decides whether the inflated root is added to viewGroup; viewGroup also provides the
     * root's layout params.
     */
    @androidx.annotation.NonNull
    public static MultiFieldBinding inflateWithAttach(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithAttachComponent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MultiFieldBinding inflateWithAttachComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object _bindingComponent) {
        return (MultiFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multi_field, viewGroup, z, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MultiFieldBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // With a null parent and false, the root is left detached and without parent-derived
        // layout params.
        return (MultiFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multi_field, null, false, _bindingComponent);
    }
}
