/*
 * Binds a layout rooted in a FrameLayout whose five TextViews are found by id and passed to
 * FiveTextBinding. Construction maps the views, stores the binding on the root and requests a
 * binding pass. The pass does nothing beyond resetting mDirtyFlags, since this binding observes no
 * fields and keeps no variables.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FramedTextBinding extends FiveTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids use 1 to 5 and the array has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framed_title, 1);
        sViewsWithIds.put(R.id.framed_subtitle, 2);
        sViewsWithIds.put(R.id.framed_value, 3);
        sViewsWithIds.put(R.id.framed_hint, 4);
        sViewsWithIds.put(R.id.framed_note, 5);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final FrameLayout mRoot;

    public FramedTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FramedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the index order: framed_title (1), framed_value (3),
        // framed_hint (4), framed_subtitle (2), framed_note (5). All five are TextViews, so a
        // wrong index still compiles and casts but binds the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against a concurrent binding pass; requestRebind runs outside
        // it.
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
        // Reports success for every id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
