/*
 * Binds a layout with twelve identified views plus its root to the fields of RecyclerListBinding.
 * mapBindings fills a 13-slot array from sViewsWithIds, and the private constructor casts every
 * slot, the root's slot 0 included, into the superclass constructor. mDirtyFlags is the only
 * state: invalidateAll raises it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public class FundListBinding extends RecyclerListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Z9, 1);
        sViewsWithIds.put(R.id.Xf, 2);
        sViewsWithIds.put(R.id.s4, 3);
        sViewsWithIds.put(R.id.b1, 4);
        sViewsWithIds.put(R.id.mh, 5);
        sViewsWithIds.put(R.id.Vd, 6);
        sViewsWithIds.put(R.id.e1, 7);
        sViewsWithIds.put(R.id.m3, 8);
        sViewsWithIds.put(R.id.oh, 9);
        sViewsWithIds.put(R.id.f1, 10);
        sViewsWithIds.put(R.id.ph, 11);
        sViewsWithIds.put(R.id.X4, 12);
    }

    public FundListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 13 slots cover the root plus the highest mapped slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FundListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Unlike the other bindings here, slot 0 is passed on as a LinearLayout argument instead
        // of being kept in a local field. R.id.b1 maps to 4, so bindings[4] arrives first as a
        // DinTextView. A type mismatch in any slot fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (DinTextView) bindings[4]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[10]
                , (FrameLayout) bindings[8]
                , (DinTextView) bindings[3]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (DinTextView) bindings[5]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[11]
                );
        // Clears the tag on the superclass field toolbarRow. No separate root field exists in this
        // class.
        this.toolbarRow.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to -1L, so the flag ends at 1L
        // and a first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Zero means the views are up to date. Any other value means a rebind is due.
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
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The variable is neither stored nor checked, and every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps a concurrent invalidate
            // from being half-applied. Clearing is the whole rebind, because there is no bound
            // data.
            mDirtyFlags = 0;
        }
    }
}
