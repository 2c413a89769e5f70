/*
 * Locates the fourteen child views of an inflated price layout once, hands them to the base class,
 * and tracks one dirty flag for the rebind cycle. Construction maps the view tree, clears the
 * lookup tags, registers on the root and schedules a first bind. After that, invalidateAll sets
 * the flag, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.price_info, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N, in the order of the base constructor.
 */
public class PriceInfoBindingImpl extends PriceInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Starts with every bit set, so the binding counts as pending before the first bind; only zero
     * means idle.
     */
    private long mDirtyFlags = -1L;

    public PriceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the slot array: slot 0 holds the root, and slots 1 to 14 hold the
        // views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private PriceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of a different type than its cast, this constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (views.FakeBoldTextView) bindings[1],
                (views.FakeBoldTextView) bindings[2],
                (views.DinTextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (views.DinTextView) bindings[6],
                (views.DinTextView) bindings[7],
                (views.DinTextView) bindings[8],
                (android.widget.RelativeLayout) bindings[9],
                (views.DinTextView) bindings[10],
                (android.widget.RelativeLayout) bindings[11],
                (views.DinTextView) bindings[12],
                (views.DinTextView) bindings[13],
                (views.FakeBoldTextView) bindings[14]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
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
        // Accepts any id and stores nothing, because this class has no variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
