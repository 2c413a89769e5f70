/*
 * Connects a layout that includes another binding, the base_head layout held as includedHeader, to
 * the views its superclass holds. The included binding is observed as local field 0. onFieldChange
 * routes its changes to onHeadChanged, which sets bit 0x1, while invalidateAll sets bit 0x2. Each
 * step is mirrored onto the included binding. Invalidation, the pending check and
 * setLifecycleOwner all forward to it, and executeBindings clears this binding's flags before
 * running the header's pending bindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

public class BaseHeadContentBinding extends MessageEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // The slot count of 13 matches mapBindings. The include is declared under the view at
        // index 0 (the root), named base_head, placed in slot 1 and inflated from R.layout.q1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                0,
                new String[] { "base_head"},
                new int[] { 1},
                new int[] { R.layout.q1});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.k3, 2);
        sViewsWithIds.put(R.id.c0, 3);
        sViewsWithIds.put(R.id.h3, 4);
        sViewsWithIds.put(R.id.n5, 5);
        sViewsWithIds.put(R.id.x5, 6);
        sViewsWithIds.put(R.id.u, 7);
        sViewsWithIds.put(R.id.q, 8);
        sViewsWithIds.put(R.id.t8, 9);
        sViewsWithIds.put(R.id.Cc, 10);
        sViewsWithIds.put(R.id.Xj, 11);
        sViewsWithIds.put(R.id.ql, 12);
    }

    public BaseHeadContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BaseHeadContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding in slot 1 is observed as local field
        // 0, the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (views.FakeBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.meldatro.databinding.BackStatusBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (views.imagewatcher.MessagePicturesLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the included binding as a child of this binding within the data binding
        // library.
        this.setContainedBinding(this.includedHeader);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any 0x1 bit left by onHeadChanged. The header is
                // invalidated too, so both bindings rebind.
                dirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header alone is enough to report true, even when this binding's
        // own flags are 0.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included binding observes with the same owner.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the 0x1 bit and returns true to request a rebind; any other field id
     * returns false and leaves dirtyFlags unchanged.
     */
    private boolean onHeadChanged(BackStatusBinding Head, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The header's bindings run after the flags are cleared, so a rebind of this layout also
        // refreshes the header.
        executeBindingsOn(includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
