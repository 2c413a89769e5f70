/*
 * Pairs a RecyclerView with the binding of an included empty_view layout and keeps the two
 * bindings in step. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag under its lock before turning to includedBinding. setLifecycleOwner passes
 * its owner down.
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
 * Binding for R.layout.recycler, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N (or includes), in the order of the base constructor.
 */
public class RecyclerBindingImpl extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include in the root is placed in slot 1, which the constructor therefore casts to
        // EmptyStateBinding rather than to a view.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {1}, new int[] {R.layout.empty_view});
    }

    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the included binding and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Routes the included binding's rebind requests through this binding instead of letting it
        // schedule its own.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear flag here is not enough, because the included layout may still have work.
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
        // Binds the included layout in the same pass, after this binding's flag is cleared.
        executeBindingsOn(includedBinding);
    }
}
