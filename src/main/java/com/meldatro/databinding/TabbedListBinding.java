/*
 * Binds a layout with two RecyclerViews, a DinTextView and two LinearLayouts under a root
 * LinearLayout, and passes those views to RecyclerListBinding4. The layout has no variables or
 * observed fields. A rebind therefore only sets and clears one dirty bit: invalidateAll sets it
 * and schedules a pass, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public class TabbedListBinding extends RecyclerListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Five ids fill slots 1 to 5 beside the root in slot 0, so mapBindings needs 6 entries.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.s4, 1);
        SPARSE_VIEWS.put(R.id.tg, 2);
        SPARSE_VIEWS.put(R.id.f1, 3);
        SPARSE_VIEWS.put(R.id.ph, 4);
        SPARSE_VIEWS.put(R.id.Y4, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TabbedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root returns all six slots. The private constructor then casts each one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS));
    }
    private TabbedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent by parameter position. For example, the RecyclerView in slot 3 is
        // first, the DinTextView in slot 1 second and the RecyclerView in slot 4 last. Swapping
        // the two RecyclerView slots would swap the parent's fields without any error.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (DinTextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // The root slot stays here only so its layout tag can be cleared before setRootTag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones starting value and leaves one pass owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No data is bound, so resetting the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
