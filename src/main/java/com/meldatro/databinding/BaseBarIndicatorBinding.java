/*
 * Fills the three view fields of BarLoadingBinding from a layout rooted in a RelativeLayout, and
 * tracks one dirty flag because the layout binds no variables. mapBindings walks the view tree
 * into a four-slot array with the root at slot 0 and the views found by id at slots 1 to 3. The
 * private constructor hands those on. Rebinding does no view work: executeBindings only clears the
 * flag that invalidateAll set.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 头部 进度条
 */
public class BaseBarIndicatorBinding extends BarLoadingBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.oo, 2);
        sViewsWithIds.put(com.meldatro.R.id.Oe, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BaseBarIndicatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseBarIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 2 to follow the superclass parameter order. Swapping two of them
        // would put a view into a field of another type and fail at the cast.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.CoolIndicator) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
