/*
 * Binds a refreshable list with a BaseBar, a SmartRefreshLayout, a RecyclerView and an included
 * empty-state layout, for RefreshListBinding4. mapBindings fills 6 slots: the root at 0, a
 * FrameLayout at 1 that contains the include, the empty-state binding at 2 and the identified
 * views at 3 to 5. The empty-state binding is local field 0 and is nested under this one. Its
 * changes set bit 0x1, while invalidateAll sets 0x2. Pending checks, execution, invalidation and
 * the lifecycle owner all pass through to it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.BR;
import com.meldatro.R;

import views.BaseBar;

public class RefreshListBinding5 extends RefreshListBinding4 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;
    @androidx.annotation.NonNull
    private final FrameLayout mContentLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1, the FrameLayout, not the root. Its binding, inflated
        // from R.layout.h2 under the name empty_view, goes into slot 2.
        sIncludes.setIncludes(1
                , new String[]{"empty_view"}
                , new int[]{2}
                , new int[]{R.layout.h2});

        sViewsWithIds = new SparseIntArray();
        // Identified views start at 3 because slots 0 to 2 are taken by the root, the FrameLayout
        // and the include.
        sViewsWithIds.put(R.id.p0, 3);
        sViewsWithIds.put(R.id.Yi, 4);
        sViewsWithIds.put(R.id.jg, 5);
    }

    // values
    private long mDirtyFlags = -1L;

    public RefreshListBinding5(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1, for the empty-state binding observed as local field 0.
        super(bindingComponent, root, 1
                , (BaseBar) bindings[3]
                , (EmptyStateBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
        );
        // Nests the empty-state binding so its rebind requests are routed through this binding.
        setContainedBinding(this.includedBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The FrameLayout has no entry in sViewsWithIds, so it is located by its tag. It is kept
        // because it holds the include, and its tag is cleared like the root's.
        this.mContentLayout = (FrameLayout) bindings[1];
        this.mContentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this monitor, so the two bindings' locks are never held together.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushes the empty-state binding after this binding's flags are cleared. A change that
        // arrives during the flush sets a bit again.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, distinct from 0x1, which onChangeEmptyView sets.
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The empty-state binding gets the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    private boolean onChangeEmptyView(EmptyStateBinding bindings, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks this binding dirty. Other field ids return false, and no rebind
            // is requested.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
