/*
 * Binds a LinearLayout root to TabPagerLayoutBinding, passing it a SlidingTabLayout2, a
 * FrameLayout and a ViewPager2, and has no variables or observable fields. mapBindings fills a
 * 4-slot array from the id table built in the static block. The private constructor passes slots 1
 * to 3 to the superclass and keeps slot 0 as the root. mDirtyFlags is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

public class SlidingTabBinding2 extends TabPagerLayoutBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so the binding counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public SlidingTabBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 4 slots: slot 0 for the root plus the three ids mapped to slots 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
    }

    private SlidingTabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes the tab layout, frame and pager in that order, which is slots 2, 1
        // and 3; a change to the static map has to be matched here.
        super(bindingComponent, view, 0, (SlidingTabLayout2) objArr[2], (FrameLayout) objArr[1], (ViewPager2) objArr[3]);
        this.rootLayout = (LinearLayout) objArr[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // The layout has no variables, so the value is dropped and true is returned for every id.
        return true;
    }

    // Maps view ids to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tj, 1);
        sparseIntArray.put(R.id.qj, 2);
        sparseIntArray.put(R.id.Zn, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; this only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }
}
