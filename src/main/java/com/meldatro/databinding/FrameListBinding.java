/*
 * Binds a layout rooted in a FrameLayout, holding three views found by id, to the fields of
 * LinearListBinding2. The constructor fills a four-slot array once. With no includes, observable
 * fields or variables, the only state is mDirtyFlags. invalidateAll sets it to 0x1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FrameListBinding extends LinearListBinding2  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 come from these ids and slot 0 is the root, hence four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.W4, 1);
        sViewsWithIds.put(R.id.Sk, 2);
        sViewsWithIds.put(R.id.vc, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mRootView;

    public FrameListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrameListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. The arguments follow the superclass order: slot 1,
        // then slot 3, then slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping marker on the root, then stores this binding on root for lookup.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write
            // under.
            if (mDirtyFlags != 0) {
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
        // Nothing observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
