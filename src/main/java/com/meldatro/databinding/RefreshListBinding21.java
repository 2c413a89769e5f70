/*
 * Binds a LinearLayout-rooted layout holding a BaseBar, a SmartRefreshLayout, a RecyclerView, a
 * LinearLayout and a TextView into RefreshListBinding19's fields, using a 6-slot array built by
 * mapBindings from the id table. Construction ends with invalidateAll, so a first rebind is always
 * scheduled. mDirtyFlags is the only state, guarded by the instance lock in the methods that read
 * or reset it after construction.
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

public class RefreshListBinding21 extends RefreshListBinding19 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public RefreshListBinding21(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions here, so clearing the flags is the whole rebind;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private RefreshListBinding21(DataBindingComponent component, View root, Object[] bindings) {
        // R.id.Yi maps to slot 2, cast to SmartRefreshLayout and passed fourth; R.id.jg at slot 3
        // becomes the RecyclerView passed third.
        super(component, root, 0, (BaseBar) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yi, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.W4, 4);
        sViewsWithIds.put(R.id.Sk, 5);
    }
}
