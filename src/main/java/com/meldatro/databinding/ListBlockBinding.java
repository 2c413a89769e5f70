/*
 * Wraps a LinearLayout holding a RecyclerView and a footer with its text, handing them to
 * RecyclerTitleBinding after mapping the view tree into a four-slot array. The rest only tracks a
 * single dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reads it under the instance lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListBlockBinding extends RecyclerTitleBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * block_recycler, block_footer and block_footer_text fill slots 1 to 3. Slot 0 is the root,
     * hence the size 4 below.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.block_recycler, 1);
        viewsWithIds.put(R.id.block_footer, 2);
        viewsWithIds.put(R.id.block_footer_text, 3);
    }

    @Override
    protected void executeBindings() {
        // Shares the instance lock with invalidateAll, so a flag written there is seen here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id without storing it; the layout has no variables.
        return true;
    }

    public ListBlockBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ListBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The footer layout (slot 2) and its text (slot 3) come before the recycler (slot 1),
        // matching the parent constructor. A view of a different class at any of these ids fails
        // the cast with ClassCastException.
        super(bindingComponent, root, 0,  (LinearLayout) boundObjects[2],  (TextView) boundObjects[3],  (RecyclerView) boundObjects[1] );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) boundObjects[0];
        // Removes the root's binding tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        invalidateAll();
    }
}
