/*
 * Maps a layout that embeds the empty_view layout, so one slot holds a child binding instead of a
 * view. mapBindings fills nine slots using sIncludes, the private constructor passes slots 1 to 8
 * to the base class, and the child ends up in the base field toolbar. Each step of the binding's
 * life is forwarded to that child: invalidateAll, the pending check, the lifecycle owner and
 * executeBindings, so the two always rebind together.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

/**
 * Binding for R.layout.n2, with no variables and no expressions. Slot 0 is the root; the other
 * slots are the views tagged binding_N (or includes), in the order of the base constructor.
 */
public class RefreshRecyclerBinding2Impl extends RefreshRecyclerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nine must equal the slot count passed to mapBindings, since both describe the same slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0, the root; its tag is "empty_view", its binding goes to
        // slot 1, and it is inflated from R.layout.empty_view.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {1}, new int[] {R.layout.empty_view});
    }

    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private RefreshRecyclerBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            // Slot 1 holds the included binding object rather than a View, and missing views leave
            // null slots; the instanceof check skips both.
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Registers the child as contained in this binding so that its rebinds run as part of this
        // one's.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the child dirty too, so one request refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this flag is non-zero or if the child still has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that both bindings stop and resume together.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this one's own flag is cleared.
        executeBindingsOn(toolbar);
    }
}
