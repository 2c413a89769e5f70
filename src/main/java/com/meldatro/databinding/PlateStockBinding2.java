/*
 * Binds a layout of a BaseBar and a PlateStockRv inside a LinearLayout root. mapBindings gathers
 * the views into three slots and the bar and list are handed to the superclass. invalidateAll then
 * requests the first rebind, which only clears dirtyFlags because no variables or fields are
 * bound.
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

import views.BaseBar;
import views.PlateStockRv;

public class PlateStockBinding2 extends PlateStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // p0 goes to slot 1 (the BaseBar) and jg to slot 2 (the PlateStockRv). With no included
        // layouts, slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.p0, 1);
        viewIdMap.put(R.id.jg, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PlateStockBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
     * Returns true for any id and stores nothing.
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

    private PlateStockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, so onFieldChange never has a field to handle and
        // returns false.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (PlateStockRv) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises dirtyFlags to 1 and schedules the first pass once the root tag is set.
        invalidateAll();
    }

}
