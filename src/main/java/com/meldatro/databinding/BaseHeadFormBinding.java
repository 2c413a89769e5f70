/*
 * Binds the views of an edit form to the fields that EditFormBinding declares, and nests one
 * binding for an included header layout. The constructor has mapBindings fill a 17-slot array from
 * the view tree, using the static include and id tables, then passes those slots to the superclass
 * in its own parameter order. The header binding is observed as local field 0. Both its changes
 * and this object's invalidation end up in mDirtyFlags. Pending checks, execution, invalidation
 * and the lifecycle owner are all passed on to the header as well.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.BR;
import com.meldatro.R;

public class BaseHeadFormBinding extends EditFormBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        // Slot 0, the root layout, holds one include: R.layout.q1, named base_head, whose binding
        // goes into slot 1. The size 17 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
                , new String[]{"base_head"}
                , new int[]{1}
                , new int[]{R.layout.q1});

        // Maps each view id to its slot. Slots 2 to 16 follow the root (0) and the include (1).
        // For example, the view with R.id.kc lands in bindings[2] and becomes the seventh view
        // argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kc, 2);
        sViewsWithIds.put(R.id.j0, 3);
        sViewsWithIds.put(R.id.mp, 4);
        sViewsWithIds.put(R.id.k0, 5);
        sViewsWithIds.put(R.id.Sk, 6);
        sViewsWithIds.put(R.id.op, 7);
        sViewsWithIds.put(R.id.h0, 8);
        sViewsWithIds.put(R.id.Vi, 9);
        sViewsWithIds.put(R.id.Tk, 10);
        sViewsWithIds.put(R.id.Ti, 11);
        sViewsWithIds.put(R.id.Ui, 12);
        sViewsWithIds.put(R.id.Wi, 13);
        sViewsWithIds.put(R.id.z, 14);
        sViewsWithIds.put(R.id.Af, 15);
        sViewsWithIds.put(R.id.P2, 16);
    }

    // values
    private long mDirtyFlags = -1L;

    public BaseHeadFormBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the root, the views listed in sViewsWithIds and the inflated
        // include binding into one array of 17 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BaseHeadFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the header binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (EditText) bindings[14]
                , (EditText) bindings[8]
                , (RelativeLayout) bindings[3]
                , (EditText) bindings[5]
                , (TextView) bindings[16]
                , (BackStatusBinding) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[15]
                , (ImageView) bindings[11]
                , (EditText) bindings[12]
                , (RelativeLayout) bindings[9]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
        );
        // Makes this binding the container of the header binding, so rebinds the header requests
        // are routed through this binding.
        setContainedBinding(this.includedBar);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones -1L with the invalidation bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this monitor is released, so this monitor and the header's lock are never
        // held at the same time.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header is flushed. A header change that arrives during
            // the flush sets a bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, kept apart from 0x1, which onChangeBaseHead sets for
            // header changes. executeBindings clears both bits.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so one call refreshes the whole form.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so its observers follow the same lifecycle.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header binding. Any other id returns false, and no rebind
                // is requested.
                return onChangeBaseHead((BackStatusBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    private boolean onChangeBaseHead(BackStatusBinding bindings, int fieldId) {
        switch (fieldId) {
            // Only a change of all properties (BR._all) marks the form dirty. Other field ids
            // return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
