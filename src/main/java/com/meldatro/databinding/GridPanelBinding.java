/*
 * Binds a LinearLayout-rooted view tree with fifty-seven identified views into the fields declared
 * by MainLayoutBinding. The static table assigns each view id a slot from 1 to 57, and the public
 * constructor has the base class collect the views into a 58-slot array. The private constructor
 * casts the slots to ImageView, LinearLayout, TextView or RecyclerView and passes them to the
 * superclass in its parameter order. No variables or observed fields exist, so the only mutable
 * state is mDirtyFlags: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class GridPanelBinding extends MainLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending. After construction it is read and written only
     * inside synchronized (this) blocks, so calls from different threads see a consistent value.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each slot must stay below the array size of 58 passed to mapBindings. Slot 0 is reserved
        // for the root, which is read back as bindings[0].
        sViewsWithIds.put(R.id.Zj, 1);
        sViewsWithIds.put(R.id.Y9, 2);
        sViewsWithIds.put(R.id.pc, 3);
        sViewsWithIds.put(R.id.J7, 4);
        sViewsWithIds.put(R.id.Pi, 5);
        sViewsWithIds.put(R.id.Sf, 6);
        sViewsWithIds.put(R.id.Br, 7);
        sViewsWithIds.put(R.id.xr, 8);
        sViewsWithIds.put(R.id.jq, 9);
        sViewsWithIds.put(R.id.pq, 10);
        sViewsWithIds.put(R.id.dq, 11);
        sViewsWithIds.put(R.id.Tf, 12);
        sViewsWithIds.put(R.id.Cr, 13);
        sViewsWithIds.put(R.id.yr, 14);
        sViewsWithIds.put(R.id.kq, 15);
        sViewsWithIds.put(R.id.qq, 16);
        sViewsWithIds.put(R.id.eq, 17);
        sViewsWithIds.put(R.id.Uf, 18);
        sViewsWithIds.put(R.id.Dr, 19);
        sViewsWithIds.put(R.id.zr, 20);
        sViewsWithIds.put(R.id.Zp, 21);
        sViewsWithIds.put(R.id.aq, 22);
        sViewsWithIds.put(R.id.Yp, 23);
        sViewsWithIds.put(R.id.lq, 24);
        sViewsWithIds.put(R.id.rq, 25);
        sViewsWithIds.put(R.id.fq, 26);
        sViewsWithIds.put(R.id.Vf, 27);
        sViewsWithIds.put(R.id.G9, 28);
        sViewsWithIds.put(R.id.mn, 29);
        sViewsWithIds.put(R.id.O9, 30);
        sViewsWithIds.put(R.id.un, 31);
        sViewsWithIds.put(R.id.P9, 32);
        sViewsWithIds.put(R.id.vn, 33);
        sViewsWithIds.put(R.id.Q9, 34);
        sViewsWithIds.put(R.id.wn, 35);
        sViewsWithIds.put(R.id.R9, 36);
        sViewsWithIds.put(R.id.xn, 37);
        sViewsWithIds.put(R.id.S9, 38);
        sViewsWithIds.put(R.id.yn, 39);
        sViewsWithIds.put(R.id.T9, 40);
        sViewsWithIds.put(R.id.zn, 41);
        sViewsWithIds.put(R.id.Wf, 42);
        sViewsWithIds.put(R.id.H9, 43);
        sViewsWithIds.put(R.id.nn, 44);
        sViewsWithIds.put(R.id.I9, 45);
        sViewsWithIds.put(R.id.on, 46);
        sViewsWithIds.put(R.id.J9, 47);
        sViewsWithIds.put(R.id.pn, 48);
        sViewsWithIds.put(R.id.K9, 49);
        sViewsWithIds.put(R.id.qn, 50);
        sViewsWithIds.put(R.id.L9, 51);
        sViewsWithIds.put(R.id.rn, 52);
        sViewsWithIds.put(R.id.M9, 53);
        sViewsWithIds.put(R.id.sn, 54);
        sViewsWithIds.put(R.id.N9, 55);
        sViewsWithIds.put(R.id.tn, 56);
        // This last entry, slot 57, is the RecyclerView that the superclass receives right after
        // the LinearLayout in slot 42.
        sViewsWithIds.put(R.id.jg, 57);
    }

    public GridPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        // 58 is the root slot plus the 57 ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private GridPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence. The
        // first argument is slot 4, the view with id J7, cast to ImageView; the next is slot 28 as
        // a LinearLayout. Reordering either this list or the table routes views into the wrong
        // fields, and a slot whose view has a different type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[51]
                , (LinearLayout) bindings[53]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[42]
                , (RecyclerView) bindings[57]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[29]
                , (ImageView) bindings[44]
                , (ImageView) bindings[46]
                , (ImageView) bindings[48]
                , (ImageView) bindings[50]
                , (ImageView) bindings[52]
                , (ImageView) bindings[54]
                , (ImageView) bindings[56]
                , (ImageView) bindings[31]
                , (ImageView) bindings[33]
                , (ImageView) bindings[35]
                , (ImageView) bindings[37]
                , (ImageView) bindings[39]
                , (ImageView) bindings[41]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[11]
                , (ImageView) bindings[17]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[25]
                , (ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[19]
        );
        // Starting with all bits set makes the binding dirty even before invalidateAll runs;
        // invalidateAll then narrows the value to 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, so later lookups on that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any invalidateAll call, until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions there is nothing to apply to the views, so executing
        // the bindings only marks them clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled pass finds pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can arrive, so this always
        // reports that nothing changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
