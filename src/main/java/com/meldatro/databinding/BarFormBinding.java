/*
 * Connects an inflated nine-slot layout to the views its superclass holds, and tracks pending
 * rebinds. mapBindings fills the array from the root view using sViewsWithIds, with slot 0 as the
 * root LinearLayout. The private constructor casts each slot to the type the superclass expects
 * and passes it on, then clears the root's tag, tags the root with this binding and calls
 * invalidateAll. dirtyFlags stays at -1 (every bit set) until the constructor sets it to 0x1, and
 * executeBindings only resets it to 0.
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

public class BarFormBinding extends OtpPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are listed here; together with the root in slot 0 they give the count of 9
        // passed to mapBindings.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.nk, 2);
        sViewsWithIds.put(R.id.ii, 3);
        sViewsWithIds.put(R.id.bf, 4);
        sViewsWithIds.put(R.id.Pd, 5);
        sViewsWithIds.put(R.id.Rd, 6);
        sViewsWithIds.put(R.id.Hj, 7);
        sViewsWithIds.put(R.id.Ug, 8);
    }

    public BarFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, slot 5 is
        // passed second and slot 2 last. A slot whose view has a different type throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (views.skinView.SkinOtpView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (views.FakeBoldTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
