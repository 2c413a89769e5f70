/*
 * Maps a layout that embeds the base_head layout, which is stored as a child binding in the base
 * field headerView, next to four views. mapBindings fills six slots using sIncludes, and the
 * private constructor passes slots 1 to 5 to the base class. It then registers the child and marks
 * the binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on the child, so the header always rebinds along with the parent.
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
 * Binding for R.layout.refresh_recycler_binding, with no variables and no expressions. Slot 0 is
 * the root; the other slots are the views tagged binding_N (or includes), in the order of the base
 * constructor.
 */
public class RefreshRecyclerBindingImpl extends RefreshRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six entries, the same as the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include hangs under the root in slot 0; tag "base_head" sends its binding to slot 2,
        // inflated from R.layout.base_head, and slot 2 is the BackStatusBinding cast below.
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {2}, new int[] {R.layout.base_head});
    }

    private long mDirtyFlags = -1L;

    public RefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private RefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (BackStatusBinding) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4],
                (android.widget.TextView) bindings[5]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            // Skips slot 2, which holds a binding rather than a View, and any null slot.
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Makes headerView a child of this binding so that its rebinds are driven from here.
        setContainedBinding(this.headerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is invalidated as well; otherwise its own flag could stay clear while the
        // parent rebinds.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this flag clear, the binding is pending while the header has pending work.
        return headerView.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the header follows the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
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
        // Runs the header's pending bindings right after this one's flag is reset.
        executeBindingsOn(headerView);
    }
}
