/*
 * Concrete binding for a pattern-lock style layout. It maps ten slots: the root LinearLayout, a
 * ScrollView, a SkinPatternLockerView, two LinearLayouts and several TextViews. mapBindings does
 * the lookup once in the public constructor. The private constructor then hands nine typed slots
 * to the superclass and keeps slot 0. No variables or observables exist, so the lifecycle is only
 * a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.skinView.SkinPatternLockerView;

public class PatternLockBinding2 extends PatternLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 9, with slot 0 taken by the root, which is why mapBindings is asked
        // for 10 slots.
        sViewsWithIds.put(R.id.Dd, 1);
        sViewsWithIds.put(R.id.L7, 2);
        sViewsWithIds.put(R.id.Ib, 3);
        sViewsWithIds.put(R.id.E5, 4);
        sViewsWithIds.put(R.id.Jb, 5);
        sViewsWithIds.put(R.id.S6, 6);
        sViewsWithIds.put(R.id.Vj, 7);
        sViewsWithIds.put(R.id.Fd, 8);
        sViewsWithIds.put(R.id.Kb, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public PatternLockBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PatternLockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is watched, so onFieldChange only returns false. The
        // order 4, 6, 2, 3, 5, 9, 1, 8, 7 follows the superclass parameters; the ScrollView is
        // slot 1 and the SkinPatternLockerView is slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ScrollView) bindings[1]
            , (SkinPatternLockerView) bindings[8]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The mapping tag on the root is cleared once lookup is done; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // mDirtyFlags begins at -1, every bit set. This call sets it to 0x1 and schedules the
        // first pass, so a pending binding is reported until executeBindings runs.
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
            // Nothing is computed from the layout, so resetting the flag is the entire pass.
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
