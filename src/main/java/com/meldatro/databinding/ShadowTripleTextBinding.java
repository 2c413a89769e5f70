/*
 * Wraps an inflated view tree rooted at a ShadowLinearLayout as a TripleValueBinding with three
 * DinTextViews. mapBindings builds a four-slot array from the ids below, the private constructor
 * reorders the slots into the parent's argument order, and the root's tag is replaced by this
 * binding. A dirty-flag word under a lock on this tracks whether a rebind is pending.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.ShadowLinearLayout;

public class ShadowTripleTextBinding extends TripleValueBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots follow id order here, not argument order: triple_value_third is slot 2 but is
        // passed last, after triple_value_second at slot 3.
        viewsWithIds.put(R.id.triple_value_first, 1);
        viewsWithIds.put(R.id.triple_value_third, 2);
        viewsWithIds.put(R.id.triple_value_second, 3);
    }
    @androidx.annotation.NonNull
    private final ShadowLinearLayout rootLayout;

    // Control Flags that are used when binding data changes
    private long dirtyFlags = -1;
    public ShadowTripleTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 4 covers the root at slot 0 plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ShadowTripleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (views.DinTextView) bindings[1]
            , (views.DinTextView) bindings[3]
            , (views.DinTextView) bindings[2]
            );
        this.rootLayout = (ShadowLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
