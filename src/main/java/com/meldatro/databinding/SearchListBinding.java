/*
 * Concrete binding for a layout with a bar, a clear button, a search input and a list under a root
 * LinearLayout. Its constructor fills a five-slot array from the id table, passes slots 1 to 4 to
 * the parent constructor, registers itself on the root view and calls invalidateAll for the first
 * pass. No variables or observable fields are bound, so mDirtyFlags just goes from flag 0 set to
 * zero each time executeBindings runs.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class SearchListBinding extends BarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseBar, 1);
        sViewsWithIds.put(R.id.clearButton, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits set until construction ends, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four mapped ids. A new id added to the table also needs the
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's order, bar, list, input, button, which is not
        // their slot order; the casts fail if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests a rebind, so executeBindings runs once before the binding is
        // first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing, since 0x1 is the only flag this binding defines.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit remains; executeBindings is the only place here
        // that clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: there are no bound expressions to push into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
