/*
 * Binds a layout rooted in a LinearLayout to FormBinding's fields. In one constructor pass it
 * locates fourteen views by id, plus the root, in a fifteen-slot array. There are no includes,
 * observable fields or variables, so the only state is mDirtyFlags, guarded by this object's
 * monitor. invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports whether
 * it is nonzero, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class EditFormBinding3 extends FormBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put assigns a view id to a slot. Slots 1 to 14 are resolved by id and slot 0 is the
        // root, which gives the count of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yj, 1);
        sViewsWithIds.put(R.id.jg, 2);
        sViewsWithIds.put(R.id.zq, 3);
        sViewsWithIds.put(R.id.a8, 4);
        sViewsWithIds.put(R.id.yq, 5);
        sViewsWithIds.put(R.id.X9, 6);
        sViewsWithIds.put(R.id.aa, 7);
        sViewsWithIds.put(R.id.Of, 8);
        sViewsWithIds.put(R.id.Yf, 9);
        sViewsWithIds.put(R.id.Aq, 10);
        sViewsWithIds.put(R.id.hf, 11);
        sViewsWithIds.put(R.id.Xj, 12);
        sViewsWithIds.put(R.id.ef, 13);
        sViewsWithIds.put(R.id.Ze, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public EditFormBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // sIncludes is null because no nested layouts are included. In the returned array, a slot
        // is null where no view matched.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EditFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, so onFieldChange has no case to handle. The
        // casts follow the superclass parameter order, so slot 6 is passed second and slot 4
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used during mapping. setRootTag then records this
        // binding on root for later lookup.
        this.mRootView.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds its all-ones initializer here. invalidateAll narrows it to 0x1
        // and requests the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flags is the entire bind step.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, because 0x1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so every change notification is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variableId is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
