/*
 * Finds the eleven non-root slots of an inflated profile layout, one of them the binding of the
 * included base_head layout, and keeps that child binding in step with this one. invalidateAll
 * dirties both bindings, and hasPendingBindings asks the child once this binding's own flag is
 * clear. setLifecycleOwner passes the owner down, and executeBindings clears this binding's flag
 * and then runs the child's bindings.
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
 * Binding for R.layout.j, with no variables and no expressions. Slot 0 is the root; the other
 * slots are the views tagged binding_N (or includes), in the order of the base constructor.
 */
public class ProfileBindingImpl extends ProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include inside slot 0, the root, goes to slot 4 as a binding object rather than a
        // view, using R.layout.base_head; this is why slot 4 is cast to BackStatusBinding.
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {4}, new int[] {R.layout.base_head});
    }

    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (BackStatusBinding) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            // The binding in slot 4 is not a View and is skipped.
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Makes headerBinding send its rebind requests to this binding instead of scheduling its
        // own.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flag clear, pending work can still sit in headerBinding, so its
        // answer decides.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs after this binding's flag is cleared, so the header binds in the same pass.
        executeBindingsOn(headerBinding);
    }
}
