/*
 * Binds a layout of a TextView and a MaxHeightRecyclerView inside a RelativeLayout root. The
 * constructor maps three slots, passes the two views to the superclass and requests a first
 * rebind. With no variables or observed fields, dirtyFlags only tracks whether a rebind is
 * pending.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.MaxHeightRecyclerView;

public class MaxHeightListBinding2 extends MaxHeightListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * R.id.Re fills slot 1 and R.id.jg fills slot 2. Slot 0 is the root, so the array size passed
     * to mapBindings is 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.Re, 1);
        viewIdMap.put(R.id.jg, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public MaxHeightListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because dirtyFlags starts at -1
     * and invalidateAll sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view values are written here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private MaxHeightListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaxHeightRecyclerView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
