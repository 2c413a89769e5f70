/*
 * Binds an inflated indicator layout. The public constructor collects the views into a three-slot
 * array with mapBindings, then the private one hands the CoolIndicator and inner FrameLayout to
 * the superclass, keeps the root FrameLayout and starts a rebind. No variables or observed fields
 * are bound, so the only state is dirtyFlags, which invalidateAll raises and executeBindings
 * clears.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CoolIndicator;

public class CoolIndicatorBinding extends IndicatorFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each listed view id to its slot in the bindings array: R.id.oo to slot 1 and R.id.Oe to
     * slot 2, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.oo, 1);
        viewIdMap.put(R.id.Oe, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Non-zero means a rebind is pending; starting at -1 makes the binding report pending work
     * even before its first invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CoolIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id by returning true, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Receives the array built by mapBindings. The 0 passed to super is the number of observed
     * local fields, and there are none here.
     */
    private CoolIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoolIndicator) bindings[2], (FrameLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, so the requested rebind sees a fully
        // built binding.
        invalidateAll();
    }

}
