/*
 * Connects an inflated six-slot layout to the views its superclass holds, and tracks pending
 * rebinds. mapBindings walks the root view and fills slots 1 to 5 with the views listed in
 * sViewsWithIds, with the root LinearLayout in slot 0. The private constructor casts each slot for
 * the superclass, tags the root with this binding and calls invalidateAll. That sets dirtyFlags to
 * 0x1 and schedules executeBindings, which only clears the flags, because the layout binds no
 * variables.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RefreshListBinding18 extends RefreshListBinding17 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yi, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.W4, 4);
        sViewsWithIds.put(R.id.Sk, 5);
    }

    public RefreshListBinding18(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order: slot 4 goes second, slot 3 third and slot 2 fourth. A
        // view whose type differs from its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
