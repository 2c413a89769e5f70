/*
 * Exposes the views of the bar_list layout (a BaseBar, a RecyclerView, an EditText and an
 * ImageView) as final fields, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.bar_list, and the binding those return is cast to
 * this abstract type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public abstract class BarListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar baseBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final EditText editText;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks. The four views are stored exactly as passed, matched to fields by parameter
     * position.
     */
    protected BarListBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar BaseBar, RecyclerView RecyclerView, EditText EditText, ImageView ImageView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.baseBar = BaseBar;
        this.recyclerView = RecyclerView;
        this.editText = EditText;
        this.imageView = ImageView;
    }

    /**
     * Looks up the binding for a view already inflated from bar_list instead of creating new
     * views. The view must come from that layout for the lookup to yield this type.
     */
    public static BarListBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarListBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (BarListBinding) ViewDataBinding.bind( _bindingComponent, view, R.layout.bar_list);
    }

    @androidx.annotation.NonNull
    public static BarListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is the attach-to-parent flag: when true the inflated root is added to viewGroup. viewGroup
     * also supplies the layout parameters for the root.
     */
    @androidx.annotation.NonNull
    public static BarListBinding inflateWithAttach(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithAttachComponent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BarListBinding inflateWithAttachComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object _bindingComponent) {
        return (BarListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bar_list, viewGroup, z, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BarListBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // A null parent and false mean the root is neither attached nor given layout params from a
        // parent, so the caller must add it to a hierarchy itself.
        return (BarListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bar_list, null, false, _bindingComponent);
    }
}
