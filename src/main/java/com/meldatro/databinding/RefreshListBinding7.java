/*
 * Connects a list screen's views to RefreshListBinding6's fields: a BaseBar, a SmartRefreshLayout
 * wrapping a RecyclerView, and a LinearLayout with a TextView. The constructor maps six slots,
 * passes them up in the superclass order, keeps the root and requests a first rebind. One dirty
 * bit tracks a pending rebind, and executeBindings only clears it, because no view is driven by
 * data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public class RefreshListBinding7 extends RefreshListBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include table, so only the ids below are located during mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yi, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.W4, 4);
        sViewsWithIds.put(R.id.Z4, 5);
    }
    // views
    @NonNull
    private final LinearLayout mLayoutRoot;

    public RefreshListBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 1, 4, 5, 3, 2, not slot order. Swapping two of
        // them would fail the cast or store the wrong view.
        super(bindingComponent, root, 0
            , (BaseBar) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        mLayoutRoot = (LinearLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding there.
        mLayoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and setting it is what hasPendingBindings reports.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
