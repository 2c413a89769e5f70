/*
 * Binds a layout rooted in a LinearLayout to the view fields of NestedScrollPageBinding, including
 * one nested layout that has a binding of its own. The constructor resolves all sixteen slots once
 * through mapBindings, passes them to the superclass, attaches the nested binding and marks
 * everything dirty. After that, mDirtyFlags holds the pending work and is guarded by this object's
 * monitor. invalidateAll sets bit 0x2, and a change reported by the nested binding sets bit 0x1.
 * executeBindings clears both bits and then runs the nested binding's pending work. Lifecycle
 * owners and invalidation are also forwarded to the nested binding.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class DetailScrollBinding extends NestedScrollPageBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen include entries match the sixteen binding slots. Only the root, slot 0, holds an
        // include: the view tagged "empty_view" comes from R.layout.h2, and its binding is placed
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"empty_view"}, new int[]{1}, new int[]{com.meldatro.R.layout.h2});
        // Each put maps a view id to its slot in the bindings array. Slots 2 to 15 are found by
        // id, slot 0 is the root and slot 1 is the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y4, 2);
        sViewsWithIds.put(R.id.U0, 3);
        sViewsWithIds.put(R.id.a0, 4);
        sViewsWithIds.put(R.id.Wj, 5);
        sViewsWithIds.put(R.id.Vj, 6);
        sViewsWithIds.put(R.id.J2, 7);
        sViewsWithIds.put(R.id.G7, 8);
        sViewsWithIds.put(R.id.E7, 9);
        sViewsWithIds.put(R.id.F7, 10);
        sViewsWithIds.put(R.id.t7, 11);
        sViewsWithIds.put(R.id.Dl, 12);
        sViewsWithIds.put(R.id.ta, 13);
        sViewsWithIds.put(R.id.u7, 14);
        sViewsWithIds.put(R.id.dh, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public DetailScrollBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root once and returns a 16-element array. A slot
        // stays null when no matching view is found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and the included binding is field 0. The
        // casts follow the superclass parameter order, not slot order, so slot 4 goes first. A
        // view of the wrong type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (views.DinEditText) bindings[2]
            , (com.meldatro.databinding.EmptyStateBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (views.ShadowFrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (views.FakeBoldTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(includedBar);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used for the root. setRootTag then
        // records this binding on root so it can be looked up from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Field initializers run after the superclass constructor returns, so mDirtyFlags is all
        // ones at this point. invalidateAll replaces it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the flags, so clearing them is the whole of this binding's own
            // work. The included binding then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after onChangeEmptyView sets 0x1, this returns true until
            // executeBindings runs. The included binding is checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier 0x1 bit. Either nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means hasPendingBindings also sees work there.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe lifecycle-aware data under the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.meldatro.databinding.EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.meldatro.databinding.EmptyStateBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0:
                synchronized(this) {
                        // Bit 0x1 is OR-ed in, so it survives alongside 0x2 until executeBindings
                        // clears both.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The value is never stored, and true is returned for every variableId, including a null
        // value.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
