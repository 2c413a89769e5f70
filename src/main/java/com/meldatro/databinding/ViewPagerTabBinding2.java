/*
 * Binds a layout rooted in a LinearLayout to TabbedPagerBinding's three view fields: a BaseBar, a
 * SlidingTabLayout and a ViewPager. They are located by id in a four-slot array during
 * construction. No includes, observable fields or variables exist. mDirtyFlags is the only state:
 * invalidateAll sets it to 0x1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ViewPagerTabBinding2 extends TabbedPagerBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids fill slots 1 to 3, and slot 0 is the root, so four slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.qj, 2);
        sViewsWithIds.put(R.id.Un, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public ViewPagerTabBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, and here the slot order matches the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker on the root, then stores this binding on root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so only the flag is reset.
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
        // No fields are observed, so any change returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts every variableId and discards the value.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
