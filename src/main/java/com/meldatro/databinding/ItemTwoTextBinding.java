/*
 * Binds a LinearLayout whose two identified TextViews feed the fields of TwoTextBinding.
 * mapBindings fills a 3-slot array with the root at slot 0 and the two text views at the slots in
 * sViewsWithIds. The constructor hands slots 1 and 2 to the superclass and keeps the root. The
 * dirty flag is raised by invalidateAll and cleared by executeBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ItemTwoTextBinding extends TwoTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.t1, 1);
        sViewsWithIds.put(R.id.P2, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ItemTwoTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTwoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1, from R.id.t1, goes first and slot 2, from R.id.P2, second. Swapping the ids in
        // sViewsWithIds would swap which TextView each superclass field receives.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding-lookup tag left by mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to 1L by the constructor's invalidateAll and reset to 0 on each rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Every call succeeds, and the value is dropped.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no values are bound.
            mDirtyFlags = 0;
        }
    }
}
