/*
 * Holds the nine non-root slots of an inflated profile form layout: eight text views and the
 * binding of an included title bar. It drives that title bar from this binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flag under its lock before
 * turning to titleBar, and setLifecycleOwner passes its owner down.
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
 * Binding for R.layout.profile_form_binding3, with no variables and no expressions. Slot 0 is the
 * root; the other slots are the views tagged binding_N (or includes), in the order of the base
 * constructor.
 */
public class ProfileFormBinding3Impl extends ProfileFormBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include in the root, slot 0, is bound as its own binding object into slot 2, which
        // the constructor casts to BackStatusBinding.
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {2}, new int[] {R.layout.base_head});
    }

    private long mDirtyFlags = -1L;

    public ProfileFormBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ProfileFormBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (BackStatusBinding) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Links titleBar to this binding, so its rebind requests go through this binding's
        // requestRebind.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidated before requestRebind, so the scheduled pass finds both flags set.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down after the base call, so both bindings share one owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // This binding's flag is cleared first and titleBar is bound next, so a single pass covers
        // both.
        executeBindingsOn(titleBar);
    }
}
