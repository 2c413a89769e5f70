/*
 * Declares the abstract binding for the layout R.layout.B and exposes five of its views as public
 * final fields. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public abstract class ListPageBinding2 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar bar;
    @androidx.annotation.NonNull
    public final FrameLayout container;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final RecyclerView listView;
    @androidx.annotation.NonNull
    public final CheckBox selectAllBox;

    /**
     * Passes localFieldCount to the base class and stores the views handed in by the subclass.
     */
    protected ListPageBinding2(Object bindingComponent, View root, int localFieldCount, BaseBar bar, FrameLayout container
            , TextView titleView, RecyclerView listView, CheckBox selectAllBox) {
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        this.container = container;
        this.titleView = titleView;
        this.listView = listView;
        this.selectAllBox = selectAllBox;
    }

    @androidx.annotation.NonNull
    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Chains to the deprecated two-argument overload with the default component. That overload
        // inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root
            , boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. A non-null root also
        // supplies layout params for the layout's top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B
                , root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root
            , boolean attachToRoot) {
        // Same as the four-argument form, but with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, LayoutInflater ignores layout params on the layout's top element.
        // The caller must set params when adding the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B
                , null, false, component);
    }

    public static ListPageBinding2 bind(@androidx.annotation.NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListPageBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast succeeds only if view was inflated from R.layout.B. Otherwise bind returns a
        // different binding type or throws.
        return (ListPageBinding2) ViewDataBinding.bind(component, view, R.layout.B);
    }
}
