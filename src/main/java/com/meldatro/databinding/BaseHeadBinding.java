/*
 * Binds a LinearLayout root holding a StatusView, a BackView, an ImageView, a FakeBoldTextView and
 * three other views to the fields of BackStatusBinding, with no data variables or expressions. The
 * public constructor maps the view tree into an eight-slot array. The private constructor hands
 * selected slots to the superclass and marks the binding dirty, and executeBindings only clears
 * that mark.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BackView;
import views.FakeBoldTextView;
import views.StatusView;

public class BaseHeadBinding extends BackStatusBinding  {

    /**
     * No layouts are included, so every view is found through the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is tied to a slot in the array that mapBindings returns, and slot 0 is the root.
        // For example, R.id.Ji lands in slot 1 and reaches the superclass as the StatusView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ji, 1);
        sViewsWithIds.put(R.id.a0, 2);
        sViewsWithIds.put(R.id.Yj, 3);
        sViewsWithIds.put(R.id.Pf, 4);
        sViewsWithIds.put(R.id.Qf, 5);
        sViewsWithIds.put(R.id.Wj, 6);
        sViewsWithIds.put(R.id.Vj, 7);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BaseHeadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BaseHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, and the 0
        // means no observable fields are tracked. A slot whose view has a different type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (BackView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (StatusView) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (FakeBoldTextView) bindings[3]
            );
        // The root is kept here because the superclass constructor does not take it. Its tag is
        // cleared, and setRootTag then links this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-bits start value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so clearing the flag is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
