/*
 * Binds a layout with a SmartRefreshLayout, a RecyclerView and a FrameLayout that includes an
 * empty-state layout with its own child binding. The child is registered with this binding, and
 * changes reported for local field 0 reach onFieldChange, where they set dirty bit 0x1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * headerView, so parent and child refresh and report together.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class EmptyRefreshRecyclerBinding extends RefreshRecyclerBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Four slots: 0 is the root, 1 the FrameLayout, 2 the included child binding and 3 the
        // RecyclerView mapped by id. setIncludes records that the view in slot 1 includes
        // R.layout.h2, tagged "empty_view", whose binding is stored in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1,
                new String[] {"empty_view"},
                new int[] {2},
                new int[] {R.layout.h2});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.jg, 3);
    }

    // views
    @NonNull
    private final FrameLayout frameLayout;

    public EmptyRefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates nothing new; it builds the included child's binding in slot 2 as it
        // walks the tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEWS));
    }
    private EmptyRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, field id 0, for the included
        // empty-state binding.
        super(bindingComponent, root, 1
            , (EmptyStateBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            );
        // Registers headerView as a contained child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.headerView);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and leaves bit 0x1 for child changes. The child is
                // invalidated too, so both owe a pass.
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the child still owes its own pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so its observers follow the same lifecycle as the
        // parent's.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the empty-state child, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyStateBinding EmptyView, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0 become 0x1, so hasPendingBindings returns true until
                    // the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any specific field id other than 0 sets no bit and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. executeBindingsOn then runs the child's own pending pass
            // straight away.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
