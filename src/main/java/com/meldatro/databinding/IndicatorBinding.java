/*
 * Binds a RelativeLayout that holds a CoolIndicator and a FrameLayout, for BannerIndicatorBinding.
 * mapBindings returns 3 slots: the root at 0, the FrameLayout with R.id.oo at 1 and the
 * CoolIndicator with R.id.Oe at 2. The constructor passes them in reverse slot order to match the
 * superclass. No variables or observables are bound, so the binding cycle only sets and clears one
 * dirty bit.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.CoolIndicator;

public class IndicatorBinding extends BannerIndicatorBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mRootLayout;

    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oo, 1);
        sViewsWithIds.put(R.id.Oe, 2);
    }

    // values
    private long mDirtyFlags = -1L;

    public IndicatorBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first and slot 1 second, following the superclass parameter order.
        super(bindingComponent, root, 0
                , (CoolIndicator) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll, until the next executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
