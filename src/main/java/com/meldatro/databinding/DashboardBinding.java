/*
 * Finds the 21 identified views of a layout rooted in a LinearLayout in one walk of the view tree.
 * It hands them, cast to their types, to the DashBarBinding constructor. The static table fixes
 * the slot each id takes in the array that mapBindings fills. Nothing is bound from data:
 * setVariable keeps nothing, and executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DashboardBinding extends DashBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array; slots 1 to 21 must stay below the
     * size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Fi, 2);
        sViewsWithIds.put(com.meldatro.R.id.Di, 3);
        sViewsWithIds.put(com.meldatro.R.id.zo, 4);
        sViewsWithIds.put(com.meldatro.R.id.e7, 5);
        sViewsWithIds.put(com.meldatro.R.id.z3, 6);
        sViewsWithIds.put(com.meldatro.R.id.of, 7);
        sViewsWithIds.put(com.meldatro.R.id.Ya, 8);
        sViewsWithIds.put(com.meldatro.R.id.kc, 9);
        sViewsWithIds.put(com.meldatro.R.id.mj, 10);
        sViewsWithIds.put(com.meldatro.R.id.Nm, 11);
        sViewsWithIds.put(com.meldatro.R.id.M3, 12);
        sViewsWithIds.put(com.meldatro.R.id.Qc, 13);
        sViewsWithIds.put(com.meldatro.R.id.ro, 14);
        sViewsWithIds.put(com.meldatro.R.id.v2, 15);
        sViewsWithIds.put(com.meldatro.R.id.I3, 16);
        sViewsWithIds.put(com.meldatro.R.id.p2, 17);
        sViewsWithIds.put(com.meldatro.R.id.Mp, 18);
        sViewsWithIds.put(com.meldatro.R.id.M5, 19);
        sViewsWithIds.put(com.meldatro.R.id.gj, 20);
        sViewsWithIds.put(com.meldatro.R.id.i1, 21);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 22 is slot 0 for the root plus slots 1 to 21; an id absent from the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent's parameter
        // order, not slot order, so bindings[21] comes second; a slot holding another view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.DinTextView) bindings[21]
            , (views.DinTextView) bindings[17]
            , (views.DinTextView) bindings[15]
            , (views.DashView) bindings[6]
            , (views.DinTextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (views.DinTextView) bindings[5]
            , (views.PingTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (views.DinTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (views.FakeBoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (views.DinTextView) bindings[20]
            , (views.DinTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (views.DinTextView) bindings[14]
            , (views.DinTextView) bindings[4]
            , (views.DinTextView) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets dirtyFlags to 1 under the lock, then calls requestRebind outside it to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirtyFlags, including the all-ones start value, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without keeping the value; executeBindings reads no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets dirtyFlags to 0, so hasPendingBindings turns false and no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
