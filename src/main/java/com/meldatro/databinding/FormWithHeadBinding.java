/*
 * Connects the views of a layout that embeds an included header to the fields of
 * ProfileEditBinding, and keeps the header's binding in step with this one. The constructor maps
 * the view tree into a 16-slot array using the two static tables, passes the typed slots to the
 * superclass, registers the header binding and marks everything for a first rebind. Dirty state
 * lives in mDirtyFlags under the instance lock: invalidateAll sets bit 0x2, a header change sets
 * bit 0x1, and executeBindings clears every bit and then forwards to the header binding. This
 * class evaluates no expressions of its own.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

public class FormWithHeadBinding extends ProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 16 slots, matching the array size given to mapBindings. Slot 0,
        // the root, holds one include tagged "base_head", whose binding is stored at index 1 and
        // inflated from R.layout.q1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.q1});
        // Each entry maps a view id to its slot in the bindings array, so the constructor can cast
        // slots 2 to 15 to the right widget types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Tk, 2);
        sViewsWithIds.put(R.id.Uk, 3);
        sViewsWithIds.put(R.id.Vk, 4);
        sViewsWithIds.put(R.id.O9, 5);
        sViewsWithIds.put(R.id.j4, 6);
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.P7, 8);
        sViewsWithIds.put(R.id.P9, 9);
        sViewsWithIds.put(R.id.q9, 10);
        sViewsWithIds.put(R.id.fp, 11);
        sViewsWithIds.put(R.id.Xe, 12);
        sViewsWithIds.put(R.id.Wk, 13);
        sViewsWithIds.put(R.id.y4, 14);
        sViewsWithIds.put(R.id.Gj, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mLayoutRoot;

    public FormWithHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FormWithHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. The 1 is the number
        // of observed local fields; the only one is the header binding in slot 1.
        super(bindingComponent, root, 1
            , (TextView) bindings[6], (EditText) bindings[14], (BackStatusBinding) bindings[1], (TextView) bindings[8], (TextView) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[11]);
        // Registers the header binding as local field 0. Its change notifications then reach
        // onFieldChange, and its rebinds run as part of this binding's rebinds.
        this.setContainedBinding(this.formField);
        mLayoutRoot = (RelativeLayout) bindings[0];
        // The root's tag is only needed while mapping. Clearing it lets setRootTag record this
        // binding on the root view.
        mLayoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x2, then invalidates the header as well, so both
            // rebind on the next pass.
            mDirtyFlags = 0x2L;
        }
        formField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here, because only executeBindings pushes
        // it through.
        if (this.formField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding gets the same owner, so its observers follow the same lifecycle as
        // this binding's.
        this.formField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(BackStatusBinding BaseHead, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other field id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs. A change that arrives
            // during the pass then sets a fresh bit and asks for another rebind.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.formField);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
