/*
 * Binds a LinearLayout root to a BaseBar, a FrameLayout, a SlidingTabLayout and a ViewPager found
 * by id, and passes them to the parent binding with no expressions to run. mapBindings fills 5
 * slots. dirtyFlags, guarded by this, tracks whether a rebind is pending.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TabPageBinding extends TabPagerBinding10 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The ids take slots 1 to 4, after the root at slot 0.
        VIEWS_WITH_IDS.put(R.id.p0, 1);
        VIEWS_WITH_IDS.put(R.id.tj, 2);
        VIEWS_WITH_IDS.put(R.id.qj, 3);
        VIEWS_WITH_IDS.put(R.id.Un, 4);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * The initial -1 keeps the binding pending until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public TabPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private TabPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // Slot 3 (R.id.qj) is passed before slot 2 (R.id.tj) to match the parent constructor's
        // parameter order; a wrong view class throws ClassCastException here.
        super(bindingComponent, root, 0,
                (views.BaseBar) bindingManager[1],
                (com.flyco.tablayout.SlidingTabLayout) bindingManager[3],
                (android.widget.FrameLayout) bindingManager[2],
                (androidx.viewpager.widget.ViewPager) bindingManager[4]);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
}
