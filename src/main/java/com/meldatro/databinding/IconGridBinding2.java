/*
 * Looks up nine identified views under a LinearLayout root in one pass over the view tree and
 * passes them, cast to their types, to GridMenuBinding. The id table below decides which array
 * slot each view lands in, and the private constructor reads those slots. The binding carries no
 * data, so a rebind only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconGridBinding2 extends GridMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers run 1 to 9; slot 0 is kept for the root.
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Uq, 2);
        sViewsWithIds.put(com.meldatro.R.id.Tq, 3);
        sViewsWithIds.put(com.meldatro.R.id.k9, 4);
        sViewsWithIds.put(com.meldatro.R.id.j9, 5);
        sViewsWithIds.put(com.meldatro.R.id.l5, 6);
        sViewsWithIds.put(com.meldatro.R.id.k5, 7);
        sViewsWithIds.put(com.meldatro.R.id.B6, 8);
        sViewsWithIds.put(com.meldatro.R.id.A6, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IconGridBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one per table entry plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IconGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the BaseBar in slot 1, the slots are read as 7, 6, 9, 8, 5, 4, 3, 2, alternating
        // ImageView and RelativeLayout to match the parent's parameters.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root tag used during lookup.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No field is observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
