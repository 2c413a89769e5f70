/*
 * Binds a page whose root LinearLayout contains only an included base_head layout. The constructor
 * maps two slots, passes the included BackStatusBinding to the superclass, registers it as
 * contained and invalidates both bindings. Later calls also go through toolbar: invalidation,
 * pending checks, lifecycle owner and executeBindings all reach the included binding as well as
 * this one.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

public class HeaderIncludeBinding extends ToolbarPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The root in slot 0 holds one include built from R.layout.q1, and its binding lands in
        // slot 1. There is no id map, so the array needs only 2 slots.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[]{"base_head"},
                new int[]{1},
                new int[]{R.layout.q1});
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public HeaderIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so the page stays pending while the included
        // header still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((BackStatusBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the included binding sets bit 0x1. For example, flags of 2 after invalidateAll
     * become 3, and executeBindings resets them to 0; any other id returns false.
     */
    private boolean onChangeModel(BackStatusBinding Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the header's pass after clearing this binding's flags; no view values of this
        // layout are set here.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private HeaderIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BackStatusBinding) bindings[1]
        );
        // Registers toolbar as contained before invalidateAll reaches it.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
