/*
 * Binds a layout rooted in a LinearLayout to RelativeListBinding's five view fields, resolved once
 * by id into a six-slot array. No includes, observable fields or variables are involved.
 * mDirtyFlags, guarded by this object's monitor, tracks whether a bind is pending. invalidateAll
 * sets it to 0x1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ListItemBinding extends RelativeListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5, and slot 0 is the root, so mapBindings is asked for six
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.T2, 1);
        sViewsWithIds.put(R.id.gl, 2);
        sViewsWithIds.put(R.id.jm, 3);
        sViewsWithIds.put(R.id.jg, 4);
        sViewsWithIds.put(R.id.xc, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public ListItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields and the views in superclass order: the RelativeLayout from
        // slot 1, then slots 5, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to find the root. setRootTag then lets the
        // binding be retrieved from root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true after construction or invalidateAll, until executeBindings runs.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // True is returned for every variableId, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
