package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

import views.FakeBoldTextView;

/**
 * Binding for a 14-slot layout that includes base_head as a nested binding. Pending work is the
 * union of this binding's flags and includedLayout's.
 */
public class ProfileHeaderBinding2 extends DetailFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public ProfileHeaderBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the root, slot 1 is the included base_head, and slots 2 to 13 are the views
        // listed in sViewsWithIds.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 means any property of includedLayout changed. Bit 0 is set and true is returned so a
     * rebind gets scheduled.
     */
    private boolean onBaseHeadChanged(BackStatusBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // A change inside the included binding alone still counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

        // The flags are cleared first and then includedLayout runs its own bindings, so its changes
        // still reach the screen.
        executeBindingsOn(includedLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 sets bit 1 as the all-invalid flag, and bit 0 stays reserved for includedLayout
            // changes.
            mDirtyFlags = 2L;
        }

        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData bound inside includedLayout follows the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is includedLayout, the only observed field, which matches the count 1
                // passed to super.
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ProfileHeaderBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[3], (BackStatusBinding) bindings[1], (TextView) bindings[7], (LinearLayout) bindings[11], (FakeBoldTextView) bindings[2], (TextView) bindings[12], (TextView) bindings[13]);
        // -1 marks every bit dirty until invalidateAll narrows it.
        this.mDirtyFlags = -1L;
        // This registers includedLayout as a child so its rebinds run with this binding's.
        this.setContainedBinding(includedLayout);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root (slot 0) includes base_head from R.layout.q1, and its binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_head"}, new int[]{1}, new int[]{R.layout.q1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.el, 2);
        sViewsWithIds.put(R.id.f6, 3);
        sViewsWithIds.put(R.id.a3, 4);
        sViewsWithIds.put(R.id.k0, 5);
        sViewsWithIds.put(R.id.b3, 6);
        sViewsWithIds.put(R.id.Nd, 7);
        sViewsWithIds.put(R.id.c3, 8);
        sViewsWithIds.put(R.id.S1, 9);
        sViewsWithIds.put(R.id.Z2, 10);
        sViewsWithIds.put(R.id.Ki, 11);
        sViewsWithIds.put(R.id.ql, 12);
        sViewsWithIds.put(R.id.Cl, 13);
    }
}
