/*
 * Wires a RelativeLayout-rooted screen to IndicatorBinding2, whose fields receive a FrameLayout, a
 * views.CoolIndicator and the binding of an included header layout. The constructor walks the view
 * tree once into a four-slot array, passes the slots up, links the header as a contained binding
 * and marks everything dirty. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to the header. This class keeps only dirty bits and binds no variables of its
 * own.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class CoolIndicatorBinding2 extends IndicatorBinding2  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The root, slot 0, includes base_head; its binding lands in slot 1, is built from
        // R.layout.q1 and becomes the header.
        includedLayouts.setIncludes(0
                , new String[]{"base_head"}
                , new int[]{1}
                , new int[]{R.layout.q1});
        // Two ids fill slots 2 and 3, so mapBindings needs an array of four.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.U2, 2);
        viewsWithIds.put(R.id.Oe, 3);
    }
    /**
     * Bit 0x1 marks a header change and 0x2 a full rebind; invalidateAll replaces the initial -1
     * before the constructor ends.
     */
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public CoolIndicatorBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private CoolIndicatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (BackStatusBinding) bindings[1]
            , (views.CoolIndicator) bindings[3]
            );

        // Makes the header report its changes here, through onFieldChange with local field 0.
        setContainedBinding(header);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseHeadChanged(BackStatusBinding BaseHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 from the header sets bit 0x1 and returns true, which makes the
                    // library request a rebind; other field ids are ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Both bits are cleared first, then the included layout is brought up to date in the same
        // pass.
        ViewDataBinding.executeBindingsOn(header);
    }
}
