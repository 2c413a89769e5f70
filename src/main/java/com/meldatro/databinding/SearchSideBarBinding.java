/*
 * Finds six identified views under a LinearLayout root with one mapBindings call, among them a
 * DinEditText, a RecyclerView and a picker.SideBar. It hands them to SearchListBinding3. Slots
 * come from the table below. No data is bound; only a dirty flag is kept.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchSideBarBinding extends SearchListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.y4 takes slot 1, the DinEditText passed third.
        sViewsWithIds.put(com.meldatro.R.id.y4, 1);
        sViewsWithIds.put(com.meldatro.R.id.U0, 2);
        sViewsWithIds.put(com.meldatro.R.id.a0, 3);
        sViewsWithIds.put(com.meldatro.R.id.ug, 4);
        sViewsWithIds.put(com.meldatro.R.id.Dh, 5);
        sViewsWithIds.put(com.meldatro.R.id.Kl, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchSideBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchSideBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three arguments read slots 3, 2, 1, and the rest read 4, 5, 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (views.DinEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (picker.SideBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag left from mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks a pass pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No field is observed, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work in a pass is zeroing dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
