/*
 * Binds a row layout rooted in a RelativeLayout whose three TextViews are found by id and passed
 * to ThreeTextBinding. Construction maps the views, stores this binding on the root and requests a
 * binding pass, which only clears the dirty flag because nothing is observed or bound.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RelativeTextBinding extends ThreeTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three ids plus the root in slot 0 give the 4 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_start_text, 1);
        sViewsWithIds.put(R.id.row_center_text, 2);
        sViewsWithIds.put(R.id.row_end_text, 3);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout mRoot;

    public RelativeTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RelativeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings, the views go to the superclass in index order:
        // row_start_text, row_center_text, row_end_text.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // invalidateAll below sets this to 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until executeBindings runs after construction or after invalidateAll.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
