/*
 * Binds a page with a BaseBar, a SlidingTabLayout and a ViewPager under a LinearLayout root, for
 * SlidingTabBinding. mapBindings fills 4 slots: the root at 0 and the views at 1 to 3, in the same
 * order the superclass takes them. No variables or observed fields are bound, so invalidateAll
 * sets bit 0x1 and requests a pass, and executeBindings only clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BaseBar;

/**
 * SlidingTabLayout
 */
public class TabPagerBinding5 extends SlidingTabBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here equals argument order below: BaseBar in slot 1, SlidingTabLayout in 2,
        // ViewPager in 3.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.qj, 2);
        sViewsWithIds.put(R.id.Un, 3);
    }

    // values
    private long mDirtyFlags = -1L;

    public TabPagerBinding5(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, since nothing is observed.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (SlidingTabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings stays true until
        // that pass runs.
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
            // The pass only resets the flag, since no expression is bound.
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
