/*
 * Wires a LinearLayout-rooted refreshable list to RefreshListBinding13, handing it a
 * views.BaseBar, two LinearLayouts, a TextView, a RecyclerView, a SmartRefreshLayout and an
 * ImageView. The constructor fills eight slots from one walk of the view tree, passes seven up,
 * then schedules a single rebind. That rebind only resets the dirty flag, since no variables or
 * observed fields exist.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RefreshRecyclerBinding11 extends RefreshListBinding13  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.p0, 1);
        viewsWithIds.put(R.id.iq, 2);
        viewsWithIds.put(R.id.cq, 3);
        viewsWithIds.put(R.id.Yi, 4);
        viewsWithIds.put(R.id.jg, 5);
        viewsWithIds.put(R.id.W4, 6);
        // Slot 7 is the TextView passed third to the superclass; slots 1 to 7 make an array of
        // eight.
        viewsWithIds.put(R.id.Z4, 7);
    }
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public RefreshRecyclerBinding11(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private RefreshRecyclerBinding11(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 leaves no local fields to observe, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping and then replaced by this binding via
        // setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag under the lock is the
            // whole pass.
            dirtyFlags = 0x0L;
        }
    }
}
