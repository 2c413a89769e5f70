/*
 * Collects the nine non-root slots of an inflated refreshable list layout: image views, linear
 * layouts, a RecyclerView, a SmartRefreshLayout and the binding of an included empty_view. It
 * keeps that included binding in step with this one. Construction maps the tree, clears lookup
 * tags, links the child, tags the root and invalidates both bindings. Later calls follow the same
 * order: this binding's flag first, under the lock, then bodyInclude.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

/**
 * Binding for R.layout.r2, with no variables and no expressions. Slot 0 is the root; the other
 * slots are the views tagged binding_N (or includes), in the order of the base constructor.
 */
public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include in the root fills slot 3, which is why slot 3 is cast to EmptyStateBinding
        // while its neighbours are views.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {3}, new int[] {R.layout.empty_view});
    }

    private long mDirtyFlags = -1L;

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 and nine entries at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (EmptyStateBinding) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.LinearLayout) bindings[9]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Without this link, the included binding would schedule its own rebinds instead of going
        // through this binding.
        setContainedBinding(this.bodyInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        bodyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in bodyInclude when this binding's own flag is clear.
        return bodyInclude.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bodyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Binds the included layout after clearing this binding's flag, inside the same pass.
        executeBindingsOn(bodyInclude);
    }
}
