/*
 * Resolves a RelativeLayout root and three identified text views in one mapBindings call and
 * passes all four to RelativeTextBinding2. Each table entry gives the slot for one view; the root
 * takes slot 0. No data is bound; only a dirty flag records whether a pass is pending.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextPairBinding2 extends RelativeTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.meldatro.R.id.kc, 1);
        sViewsWithIds.put(com.meldatro.R.id.Vq, 2);
        sViewsWithIds.put(com.meldatro.R.id.jj, 3);
    }

    public TextPairBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, then the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read 0, 1, 3, 2, so Vq at slot 2 arrives as the last argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (views.DinTextView) bindings[3]
            , (views.DinTextView) bindings[2]
            );
        // the root RelativeLayout is held by the parent binding
        relativeLayout.setTag(null);

        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts with a binding pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No observed fields exist, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
