/*
 * Concrete binding for a layout with four TextViews under a root LinearLayout, with no variables
 * or expressions to evaluate. mapBindings fills a five-slot array: slot 0 is the root and the ids
 * map to slots 1 to 4. The private constructor passes the TextViews to the superclass and keeps
 * the root. One dirty bit coordinates the rest: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class MultiTextBinding extends QuadTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root; the highest slot, 4, plus one gives
        // the array size of 5 used below.
        sViewsWithIds.put(R.id.h3, 1);
        sViewsWithIds.put(R.id.E, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.P2, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MultiTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MultiTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, 2, 3, 4 and then 1. Reordering them would
        // put the wrong TextView in each superclass field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This narrows mDirtyFlags from its all-ones start value of -1 to 0x1 and queues the first
        // bind pass.
        invalidateAll();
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
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag under the lock is all the pass does, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default: {
                return true;
            }
        }
    }

    
}
