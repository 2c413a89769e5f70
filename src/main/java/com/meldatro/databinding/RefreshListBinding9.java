/*
 * Binds a pull-to-refresh list layout whose header is an included layout with its own
 * BackStatusBinding, passing four views found by id plus that header into RefreshListBinding8. The
 * header binding is observed as local field 0 and adopted as a contained child, so header changes
 * set flag 0x1 here. Lifecycle owner, invalidation, pending checks and execution are all forwarded
 * to it. Flag 0x2 comes from invalidateAll, and executeBindings clears both flags before running
 * the header's pending bindings.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 列表下拉刷新
 */
public class RefreshListBinding9 extends RefreshListBinding8  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 contains one include tagged base_head, inflated from R.layout.q1 and
        // bound into slot 1, so the views found by id start at slot 2.
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {com.meldatro.R.layout.q1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.Yi, 2);
        sViewsWithIds.put(com.meldatro.R.id.jg, 3);
        sViewsWithIds.put(com.meldatro.R.id.W4, 4);
        sViewsWithIds.put(com.meldatro.R.id.Sk, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public RefreshListBinding9(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the header observer. The header goes second
        // although it sits in slot 1, and the RecyclerView from slot 3 goes third.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.meldatro.databinding.BackStatusBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.setContainedBinding(statusViewBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        statusViewBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, so this binding also counts as pending when only the
        // header has unexecuted changes.
        if (statusViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        statusViewBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((com.meldatro.databinding.BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.meldatro.databinding.BackStatusBinding BaseHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a header change raised during this call sets a
        // fresh flag instead of being wiped.
        ViewDataBinding.executeBindingsOn(this.statusViewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
