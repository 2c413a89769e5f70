/*
 * Maps a RelativeLayout root with an ImageView and two TextViews onto NameValueIconBinding, with
 * no variables or expressions. Construction maps four slots, passes slots 2, 3 and 1 up in that
 * order, and leaves a dirty flag that executeBindings later clears.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RowItemBinding extends NameValueIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids fill slots 1 to 3, so with the root in slot 0 mapBindings fills four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a8, 1);
        sViewsWithIds.put(R.id.k0, 2);
        sViewsWithIds.put(R.id.l0, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RowItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextViews come first and the ImageView last, so slot 1 (R.id.a8) is the final
        // argument. A mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // The root is kept here; clearing its tag and calling setRootTag lets the binding be found
        // from the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag ends the pending state, and no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
