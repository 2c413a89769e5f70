/*
 * Connects a screen with a BaseBar, a SlidingTabLayout and a ViewPager to the fields of
 * TabPagerBinding6. The constructor maps four slots, keeps the root LinearLayout, clears its tag
 * and requests a first rebind. One dirty bit marks pending work, and executeBindings just clears
 * it, since no variable or observed field exists.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BaseBar;

public class TabBarBinding2 extends TabPagerBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 receive the bar, the tab strip and the pager in that order; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.qj, 2);
        sViewsWithIds.put(R.id.Un, 3);
    }
    // views
    @NonNull
    private final LinearLayout mLayoutRoot;

    public TabBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never needs to react.
        super(bindingComponent, root, 0
            , (BaseBar) bindings[1], (SlidingTabLayout) bindings[2], (ViewPager) bindings[3]);
        mLayoutRoot = (LinearLayout) bindings[0];
        mLayoutRoot.setTag(null);
        this.setRootTag(root);
        // Sets the single dirty bit so the first frame runs a binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
