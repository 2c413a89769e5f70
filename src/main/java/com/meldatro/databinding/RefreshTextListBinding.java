/*
 * Binds a layout with a SmartRefreshLayout, a RecyclerView, a LinearLayout and a text view under a
 * root LinearLayout, and passes them to RefreshEmptyTitleBinding. No variables or observed fields
 * are declared. The binding cycle is reduced to setting a dirty bit in invalidateAll and clearing
 * it in executeBindings, with no view updates in between.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class RefreshTextListBinding extends RefreshEmptyTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Four ids fill slots 1 to 4 and the root holds slot 0, so the array size is 5. R.id.jg
        // sits at slot 2 here and at other slots in other bindings, since each table belongs to
        // one layout.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.Yi, 1);
        SPARSE_VIEWS.put(R.id.jg, 2);
        SPARSE_VIEWS.put(R.id.W4, 3);
        SPARSE_VIEWS.put(R.id.Sk, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshTextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five views. The private constructor casts
        // them by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEWS));
    }
    private RefreshTextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot numbers. For example, slot 3, a
        // LinearLayout, is passed first and slot 1, the SmartRefreshLayout, third.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is kept locally only so its layout tag can be cleared before setRootTag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones initial value, so exactly one pass is owed after
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no expressions to run and only resets the flags.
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
