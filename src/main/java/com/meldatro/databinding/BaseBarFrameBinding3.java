/*
 * Binds a layout rooted in a LinearLayout, holding four views found by id, to the view fields of
 * BarHeaderBinding. It only keeps the dirty-flag bookkeeping, since the layout binds no variables.
 * The public constructor lets mapBindings fill a five-slot array from the view tree. The private
 * constructor casts slots 1 to 4 into the superclass and keeps slot 0 as the root. invalidateAll
 * sets the single flag and schedules a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after one pass.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 头部 + FrameLayout
 */
public class BaseBarFrameBinding3 extends BarHeaderBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root, so the slots here start at 1 and the count passed to mapBindings is
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.F9, 2);
        sViewsWithIds.put(com.meldatro.R.id.oo, 3);
        sViewsWithIds.put(com.meldatro.R.id.Oe, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public BaseBarFrameBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseBarFrameBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match BarHeaderBinding's constructor, not slot order: slot 4 goes
        // before slot 3. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (views.CoolIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has put the root in slot 0, leaving the tag free
        // for setRootTag to store this binding.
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
