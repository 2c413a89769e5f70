/*
 * Binds a title bar layout, handing a BaseBar, two text views and two relative layouts found by id
 * to the superclass as typed fields. There are no variables or observed fields, so dirtyFlags, set
 * by invalidateAll and cleared by executeBindings, is all the state that hasPendingBindings reads.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public class TitleBarBinding2 extends TitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5, with slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.cf, 2);
        sViewsWithIds.put(R.id.O7, 3);
        sViewsWithIds.put(R.id.uc, 4);
        sViewsWithIds.put(R.id.Fr, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters, taking slots 1, 3, 4, 2 and 5 in that order.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules the pass; executeBindings then sets the flag back to 0.
        requestRebind();
    }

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
            // No view is written; only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
