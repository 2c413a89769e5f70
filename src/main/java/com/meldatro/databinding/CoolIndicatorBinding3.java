/*
 * Binds a LinearLayout-rooted layout with two id-bearing views, a CoolIndicator and a FrameLayout,
 * into a 3-slot array that the constructor casts and passes to IndicatorBinding3. A single
 * mDirtyFlags value tracks pending work: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CoolIndicator;

public class CoolIndicatorBinding3 extends IndicatorBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public CoolIndicatorBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: the root at 0 plus the two ids in sViewsWithIds at 1 and 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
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

    private CoolIndicatorBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (CoolIndicator) bindings[1], (FrameLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag on the next line then attaches this binding to
        // the root so it can be retrieved from that view.
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Oe, 1);
        sViewsWithIds.put(R.id.po, 2);
    }
}
