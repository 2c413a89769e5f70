/*
 * Binds a RelativeLayout-rooted layout with five identified children to the fields of
 * TextImageBinding. The public constructor collects the views into a 6-slot array through
 * sViewsWithIds. The private constructor casts each slot for the superclass and keeps slot 0 as
 * rootLayout. mDirtyFlags records whether a rebind is pending and is touched only under the
 * instance lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ItemHeaderBinding extends TextImageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a8, 1);
        sViewsWithIds.put(R.id.kc, 2);
        sViewsWithIds.put(R.id.D5, 3);
        sViewsWithIds.put(R.id.Vm, 4);
        sViewsWithIds.put(R.id.I2, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public ItemHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Six slots hold the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // R.id.I2 maps to 5, so bindings[5] is the first argument, typed as a TextView. Every slot
        // from 1 to 5 appears once, and a wrong view type in any of them throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the lookup tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1L and schedules executeBindings, which only resets it.
        invalidateAll();
    }

    /**
     * A nonzero value means hasPendingBindings returns true.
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
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ignores both arguments and reports the variable as set.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind carries no data, so it consists only of marking the binding clean.
            mDirtyFlags = 0;
        }
    }
}
