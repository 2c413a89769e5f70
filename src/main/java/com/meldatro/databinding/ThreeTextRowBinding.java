/*
 * Concrete binding for a layout whose root is a LinearLayout and which binds three TextViews by
 * id. The constructor maps the inflated tree into a four-slot array, hands the three TextViews to
 * the superclass and then invalidates. After that, the dirty-flag methods track whether a rebind
 * is pending. No variables or observable fields are bound, so executeBindings only clears the
 * flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ThreeTextRowBinding extends ThreeTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root, and ids ad, pf and J4 take slots 1 to 3, which
        // matches the size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad, 1);
        sViewsWithIds.put(R.id.pf, 2);
        sViewsWithIds.put(R.id.J4, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ThreeTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the order 3, 1, 2, so the view with id J4 fills the first TextView
        // parameter, not the view with id ad.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this class uses. Any
                // non-zero value makes hasPendingBindings report true until executeBindings sets
                // the flags back to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
