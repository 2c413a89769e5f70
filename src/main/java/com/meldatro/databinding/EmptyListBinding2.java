/*
 * Binds a list screen holding a bar, a refresh layout, a RecyclerView and an included empty-state
 * layout. The public constructor maps the root into six slots. The private one passes the views
 * and the included EmptyStateBinding to the superclass, registers it as contained and starts a
 * rebind. Invalidation, pending checks, lifecycle owner and executeBindings are all forwarded to
 * header, so this binding stays pending while either it or header has work.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public class EmptyListBinding2 extends RecyclerRefreshBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The view in slot 1 holds one include, empty_view, built from R.layout.h2, and its
        // binding goes to slot 2. The array size 6 covers slots 0 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[]{"empty_view"},
                new int[]{2},
                new int[]{R.layout.h2});
        // Ids p0, Yi and jg take slots 3, 4 and 5, which the constructor casts to BaseBar,
        // SmartRefreshLayout and RecyclerView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.p0, 3);
        viewIdMap.put(R.id.Yi, 4);
        viewIdMap.put(R.id.jg, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final FrameLayout containerFrame;

    private long dirtyFlags = -1L;

    public EmptyListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 marks a full invalidation; a field change ORs in 0x1 on top of it,
            // giving 3.
            dirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so the screen still counts as pending while only
        // header has work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the observed EmptyStateBinding counts as a change. It ORs bit 0x1 into
     * dirtyFlags and returns true, while any other id returns false and leaves the flags alone.
     */
    private boolean onChangeModel(EmptyStateBinding Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears the flags first and then runs header's pass; this binding writes no view values
        // of its own.
        ViewDataBinding.executeBindingsOn(header);
    }

    private EmptyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the one onFieldChange
        // routes to onChangeModel.
        super(bindingComponent, root, 1
                , (BaseBar) bindings[3]
                , (EmptyStateBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
        );
        // Registers header as contained in this binding before invalidateAll reaches it.
        setContainedBinding(header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerFrame = (FrameLayout) bindings[1];
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
