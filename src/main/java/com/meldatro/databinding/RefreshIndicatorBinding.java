/*
 * Binds a layout of a root FrameLayout plus a SmartRefreshLayout, another FrameLayout and a
 * CoolIndicator to the IndicatorRefreshBinding superclass. The binding cycle only sets and clears
 * dirtyFlags under this object's monitor.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.CoolIndicator;

public class RefreshIndicatorBinding extends IndicatorRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Three id-mapped views in slots 1 to 3 plus the root in slot 0 make the size of 4 passed
        // to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.Yi, 1);
        viewIds.put(R.id.oo, 2);
        viewIds.put(R.id.Oe, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public RefreshIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private RefreshIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 3 comes first as the CoolIndicator, then slot 1 as the
        // SmartRefreshLayout and slot 2 as the FrameLayout. A cast fails if a slot's view type
        // changes.
        super(bindingComponent, root, 0
            , (CoolIndicator) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with the single bit that hasPendingBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flags is the whole pass;
        // hasPendingBindings is then false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

}
