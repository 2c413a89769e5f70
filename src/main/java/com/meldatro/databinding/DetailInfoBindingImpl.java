/*
 * Gives typed access to eighteen child views for a layout that binds no data; they include a
 * BaseBar, a DashView and several custom text views. mapBindings fills a nineteen-slot array from
 * the binding tags. The private constructor casts slots 1 to 18, in order, into the base class,
 * removes the tags, marks the root and calls invalidateAll. executeBindings later clears the
 * single dirty bit without touching any view.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.detail_info, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N, in the order of the base constructor.
 */
public class DetailInfoBindingImpl extends DetailInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public DetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the highest binding_N index; here it is one root slot plus
        // eighteen tagged views, indexes 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, null));
    }

    private DetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (views.BaseBar) bindings[1],
                (views.DinTextView) bindings[2],
                (views.DinTextView) bindings[3],
                (views.DinTextView) bindings[4],
                (views.DashView) bindings[5],
                (views.DinTextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (views.DinTextView) bindings[8],
                (views.PingTextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (views.DinTextView) bindings[11],
                (views.FakeBoldTextView) bindings[12],
                (android.widget.ImageView) bindings[13],
                (views.DinTextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (views.DinTextView) bindings[16],
                (views.DinTextView) bindings[17],
                (views.FakeBoldTextView) bindings[18]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Tags the root with this binding so that the binding can later be looked up again from
        // its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the whole pass, because with no expressions there is
            // nothing to write into the views.
            mDirtyFlags = 0;
        }
    }
}
