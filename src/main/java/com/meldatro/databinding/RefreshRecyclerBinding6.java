/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView, a LinearLayout and a
 * TextView, for RefreshEmptyListBinding. mapBindings fills 4 slots. Because the root itself is
 * passed to the superclass from slot 0, no separate root field is kept. No variables or observed
 * fields are bound, so the binding cycle only sets and clears one dirty bit.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class RefreshRecyclerBinding6 extends RefreshEmptyListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root at 0. Slot 2 (R.id.W4) is passed first and the root third.
        sViewsWithIds.put(R.id.jg, 1);
        sViewsWithIds.put(R.id.W4, 2);
        sViewsWithIds.put(R.id.Sk, 3);
    }

    // values
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding6(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshRecyclerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[3]
        );
        // The root is reached through the superclass field refreshLayout, so its mapping tag is
        // cleared there.
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0x1L;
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
