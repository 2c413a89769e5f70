/*
 * Maps a layout of three views into typed fields and keeps a dirty flag that has no data behind
 * it. mapBindings fills four slots, the private constructor passes slots 1 to 3 to the base class
 * and clears the tags, and invalidateAll marks the binding dirty and schedules a rebind.
 * executeBindings only resets the flag, and hasPendingBindings tests it.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.refresh_recycler_10, with no variables and no expressions. Slot 0 is the
 * root; the other slots are the views tagged binding_N, in the order of the base constructor.
 */
public class RefreshRecyclerBinding10Impl extends RefreshRecyclerBinding10 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Non-zero means a rebind is pending; -1 sets every bit until invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding10Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, and slots 1 to 3 are the LinearLayout, RecyclerView and
        // SmartRefreshLayout passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private RefreshRecyclerBinding10Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]);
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
        // Locked because invalidateAll may run on a different thread from the one that later runs
        // executeBindings and clears the flag.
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
        // The base constructor was given 0 local fields, so no observable is registered that could
        // call this; false means nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to evaluate, so clearing the flag is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }
}
