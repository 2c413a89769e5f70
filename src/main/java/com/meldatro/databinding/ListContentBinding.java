/*
 * Binds a list screen layout rooted in a FrameLayout: eight views are found by id and passed to
 * LinearRecyclerBinding2, among them header, option and footer views and a RecyclerView. The
 * constructor maps the views, stores this binding on the root and requests a binding pass. Because
 * this binding has no variables or observed fields, the pass only clears the dirty flag; setting
 * an adapter or any content is left to the caller through the superclass fields.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListContentBinding extends LinearRecyclerBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight ids plus the root in slot 0 make the 9 slots requested from mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.primary_option, 2);
        sViewsWithIds.put(R.id.primary_option_icon, 3);
        sViewsWithIds.put(R.id.secondary_option, 4);
        sViewsWithIds.put(R.id.secondary_option_icon, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.footer_text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final FrameLayout mRoot;

    public ListContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, starting with footer_layout (6) and
        // footer_text (7) and ending with secondary_option (4). The three LinearLayouts at indices
        // 6, 2 and 4 share a type, so a misplaced index casts without error but wires the wrong
        // container.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[2], (FrameLayout) bindings[1], (RecyclerView) bindings[8], (ImageView) bindings[5], (LinearLayout) bindings[4]);
        // invalidateAll below turns this into 1 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.mRoot = (FrameLayout) bindings[0];
        // Removes the root view's tag so setRootTag can store this binding there.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays nonzero until the scheduled executeBindings has run.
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
        // Any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a binding pass is clearing the dirty flag under the lock.
            this.mDirtyFlags = 0;
        }
    }
}
