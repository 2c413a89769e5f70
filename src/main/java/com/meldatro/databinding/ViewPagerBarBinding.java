/*
 * Binds a layout rooted in a LinearLayout to ViewPagerTabBinding's four view fields: a BaseBar, a
 * FrameLayout, a SlidingTabLayout2 and a ViewPager2. They are located by id in a five-slot array
 * during construction. With no includes, observable fields or variables, mDirtyFlags is the only
 * state. invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ViewPagerBarBinding extends ViewPagerTabBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4, and slot 0 is the root, so five slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.tj, 2);
        sViewsWithIds.put(R.id.qj, 3);
        sViewsWithIds.put(R.id.Zn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public ViewPagerBarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPagerBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass order: slot 1, then slots 3, 2 and 4. A view of an
        // unexpected type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout2) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker, then records this binding on root for later lookup.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initializer to 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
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
        // Nothing is observed, so every change is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
