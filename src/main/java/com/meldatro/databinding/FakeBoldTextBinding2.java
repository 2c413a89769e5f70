/*
 * Concrete binding for a layout with three named views and no variables or expressions. The public
 * constructor asks mapBindings to fill a four-slot array from the root. The private one passes
 * slots 3, 2 and 1 to the superclass and keeps slot 0 as the root LinearLayout. A single dirty bit
 * ties the other methods together: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public class FakeBoldTextBinding2 extends BoldTextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array from mapBindings. Slot 0 is reserved
        // for the root, so ids take slots 1 to 3 and the array size below is 4.
        sViewsWithIds.put(R.id.Yj, 1);
        sViewsWithIds.put(R.id.U2, 2);
        sViewsWithIds.put(R.id.t1, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FakeBoldTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FakeBoldTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange has no
        // case to handle. Slots are passed in the superclass constructor's parameter order, not in
        // slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FakeBoldTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed to locate it during mapping; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // mDirtyFlags starts at -1, all bits set; this call narrows it to 0x1 and schedules the
        // first pass, so hasPendingBindings is true until executeBindings runs.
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
            // Resetting the flag is the whole pass: with no expressions in the layout, nothing
            // else is written to the views.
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
