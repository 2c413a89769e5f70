/*
 * Typed holder for the views of the dual_recycler layout: two RecyclerViews and two LinearLayouts,
 * exposed as final fields once a concrete subclass passes them to the constructor. Callers get an
 * instance by binding a view that is already inflated or by inflating the layout fresh. Every
 * overload funnels into ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.dual_recycler, and DataBindingUtil's default component is used when the caller gives
 * none.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class DualRecyclerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView titleRecycler;

    @androidx.annotation.NonNull
    public final LinearLayout listLinear;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout2;

    @androidx.annotation.NonNull
    public final RecyclerView contentRecycler;

    /**
     * Arguments are positional. titleRecycler and contentRecycler share a type, as do listLinear
     * and linearLayout2, so a subclass that swaps either pair still compiles but wires the wrong
     * views.
     */
    protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView titleRecycler, LinearLayout listLinear, LinearLayout linearLayout2
        , RecyclerView contentRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleRecycler = titleRecycler;
        this.listLinear = listLinear;
        this.linearLayout2 = linearLayout2;
        this.contentRecycler = contentRecycler;
    }

    /**
     * Wraps a view already inflated from dual_recycler by delegating to the component overload
     * with the default component.
     */
    public static DualRecyclerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DualRecyclerBinding bind(@androidx.annotation.NonNull View view,
                                           @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding produced for R.layout.dual_recycler being a subclass of
        // this type.
        return (DualRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.dual_recycler);
    }

    @androidx.annotation.NonNull
    public static DualRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DualRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DualRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot false gives the new view that root's layout params
        // without adding it as a child.
        return (DualRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dual_recycler, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DualRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable Object component) {
        // A null root and a false attach flag inflate the view detached, so its root element's
        // layout params are not applied until a parent adds it.
        return (DualRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dual_recycler, null, false, component);
    }
}
