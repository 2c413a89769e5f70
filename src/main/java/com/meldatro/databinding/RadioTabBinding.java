/*
 * Binds a layout with a bar and a radio group of two buttons, passing each to the superclass as a
 * typed field; there are no variables or observed fields. It keeps no root field of its own: slot
 * 0 goes to the superclass as a LinearLayout argument, and dirtyFlags alone records whether a pass
 * is pending.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public class RadioTabBinding extends RadioGroupBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Df, 2);
        sViewsWithIds.put(R.id.Z7, 3);
        sViewsWithIds.put(R.id.Oa, 4);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until executeBindings
     * first clears it.
     */
    private long dirtyFlags = -1;

    public RadioTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the third view argument rather than the first, matching the
        // superclass parameters.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (RadioButton) bindings[3],
                (LinearLayout) bindings[0], (RadioButton) bindings[4], (RadioGroup) bindings[2]);
        // radioLayout is a superclass field; its tag is cleared before setRootTag puts this
        // binding on the root.
        this.radioLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
