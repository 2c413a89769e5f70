/*
 * Gives typed access to the views of a large inflated panel through a binding with no variables.
 * mapBindings returns 21 slots found by tag; the constructor casts slots 1 to 20 into the base
 * constructor, then clears the tags, sets the root tag and invalidates. One dirty-flag word, read
 * and written under the object's lock, is the only mutable state. invalidateAll and
 * executeBindings set and clear it, and hasPendingBindings reads it.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_panel, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N, in the order of the base constructor.
 */
public class ListPanelBindingImpl extends ListPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the root at 0 and twenty tagged views, which the twenty casts below
        // consume one each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, null));
    }

    private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here fixes which view each base field gets; for example slot 13 must be
        // the refresh layout and slot 12 the recycler view, or a cast fails at construction.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13],
                (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[20]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Placed after the loop because the loop also nulls the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Resets the flag under the lock; no view is updated because the layout binds no values.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
