/*
 * Wraps an inflated view tree rooted at a ShadowLinearLayout as a FourRowBinding. mapBindings
 * fills a six-slot array, the root plus five id views, and the private constructor hands four
 * LinearLayouts and one TextView to the parent in the order that parent expects. Rebind state is a
 * single dirty-flag word under a lock on this; executeBindings only clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.ShadowLinearLayout;

public class ShadowLinearBinding extends FourRowBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // For example, four_row_first is slot 4 yet is the first view passed to the parent, while
        // four_row_second is slot 1 and goes second.
        viewsWithIds.put(R.id.four_row_second, 1);
        viewsWithIds.put(R.id.four_row_fourth, 2);
        viewsWithIds.put(R.id.four_row_text, 3);
        viewsWithIds.put(R.id.four_row_first, 4);
        viewsWithIds.put(R.id.four_row_third, 5);
    }
    @androidx.annotation.NonNull
    private final ShadowLinearLayout rootLayout;

    // Control Flags that are used when binding data changes
    private long dirtyFlags = -1;
    public ShadowLinearBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ShadowLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ShadowLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending binding, which ends in executeBindings resetting the
        // flag to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and reports true for any variableId.
        return variableSet;
    }
}
