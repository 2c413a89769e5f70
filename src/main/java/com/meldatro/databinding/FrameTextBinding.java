/*
 * Wraps an inflated view tree whose root is a FrameLayout as a TextPairBinding. The public
 * constructor collects the views by id into an array, and the private one hands them to the parent
 * and claims the root. One dirty-flag word, read and written under a lock on this, is shared by
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FrameTextBinding extends TextPairBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each id to its slot in the mapBindings array; slot 0 is the root, so
        // text_pair_value lands at index 2 and is passed as the DinTextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_pair_label, 1);
        viewsWithIds.put(R.id.text_pair_value, 2);
    }
    @androidx.annotation.NonNull
    private final FrameLayout rootFrame;

    // Control Flags that are used when binding data changes
    private long dirtyFlags = -1;
    public FrameTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 3 covers the root at slot 0 plus the two ids at slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (views.DinTextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Drops the tag that was used to find the root while mapping; setRootTag then records this
        // binding on the root view.
        this.rootFrame.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
