/*
 * Binds a LinearLayout-rooted view tree containing two identified TextViews into the fields
 * declared by TwoTextBinding5. The static table gives those ids slots 1 and 2, and the public
 * constructor has the base class gather them into a three-slot array. The private constructor
 * casts the slots and forwards them to the superclass. Dirty tracking through mDirtyFlags is the
 * only state, since there are no variables to bind.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class LinearTextBinding3 extends TwoTextBinding5 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t1, 1);
        sViewsWithIds.put(R.id.P2, 2);
    }

    public LinearTextBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinearTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass's first TextView and slot 2 its second, so swapping the
        // table entries swaps the fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Any nonzero value marks pending work; invalidateAll below replaces it with 1 and
        // requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
