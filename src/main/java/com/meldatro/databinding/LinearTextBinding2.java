/*
 * Wraps an inflated view tree whose root is a LinearLayout as a TwoTextBinding4. mapBindings fills
 * a three-slot array from the ids below, and the private constructor passes the two text views to
 * the parent and then claims the root. A dirty-flag word guarded by a lock on this is set by
 * invalidateAll and cleared by executeBindings; no variables or fields are observed.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class LinearTextBinding2 extends TwoTextBinding4 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot order is not argument order: two_text_second sits at index 1 but is passed second,
        // after index 2, which holds two_text_first.
        viewsWithIds.put(R.id.two_text_second, 1);
        viewsWithIds.put(R.id.two_text_first, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    // Control Flags that are used when binding data changes
    private long dirtyFlags = -1;
    public LinearTextBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LinearTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, then stores this binding as the
        // root's tag and schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
