/*
 * Binds a layout with two RecyclerViews, the second inside its own LinearLayout, to
 * DualRecyclerBinding, with no variables. Unlike its siblings it keeps no root field of its own
 * and passes slot 0 straight to the superclass. A dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads is the only state.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TwoListBinding extends DualRecyclerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ids take slots 1 to 3 and the root takes slot 0, so the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_recycler_view, 1);
        sViewsWithIds.put(R.id.second_recycler_view, 2);
        sViewsWithIds.put(R.id.second_list_layout, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public TwoListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private TwoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the third argument, among the superclass's views, rather
        // than being kept here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the root's tag is cleared here. setRootTag then records this binding on the
        // root.
        this.linearLayout2.setTag(null);
        // Runs after the root's tag is cleared, so the root ends up tagged with this binding.
        setRootTag(root);
        // Sets the flag from -1 to 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only clears the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every id is accepted and reported as set; the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
            // No fields are observed, so a change never marks this binding dirty.
            return false;
    }

}
