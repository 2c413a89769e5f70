/*
 * Maps the twenty-two views found by id in a dashboard layout, rooted in a LinearLayout, onto
 * ProfitDashboardBinding's fields. It keeps only the rebind bookkeeping needed for a layout with
 * no bound variables. mapBindings fills twenty-three slots with the root at 0, and the private
 * constructor casts each one to the expected view class in superclass parameter order.
 * invalidateAll sets the one flag and asks for a rebind, executeBindings clears it without
 * touching views, and hasPendingBindings reads it under the same lock.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 盈利仪表盘
 */
public class ProfitDashboardBinding2 extends ProfitDashboardBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here do not follow the superclass field order. For example, the id given
        // slot 22 ends up as the second view argument, a DayProfitView.
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Yi, 2);
        sViewsWithIds.put(com.meldatro.R.id.hi, 3);
        sViewsWithIds.put(com.meldatro.R.id.Fm, 4);
        sViewsWithIds.put(com.meldatro.R.id.Gm, 5);
        sViewsWithIds.put(com.meldatro.R.id.hl, 6);
        sViewsWithIds.put(com.meldatro.R.id.im, 7);
        sViewsWithIds.put(com.meldatro.R.id.qm, 8);
        sViewsWithIds.put(com.meldatro.R.id.il, 9);
        sViewsWithIds.put(com.meldatro.R.id.jl, 10);
        sViewsWithIds.put(com.meldatro.R.id.Ll, 11);
        sViewsWithIds.put(com.meldatro.R.id.Ml, 12);
        sViewsWithIds.put(com.meldatro.R.id.jf, 13);
        sViewsWithIds.put(com.meldatro.R.id.Xc, 14);
        sViewsWithIds.put(com.meldatro.R.id.Dj, 15);
        sViewsWithIds.put(com.meldatro.R.id.lp, 16);
        sViewsWithIds.put(com.meldatro.R.id.kh, 17);
        sViewsWithIds.put(com.meldatro.R.id.am, 18);
        sViewsWithIds.put(com.meldatro.R.id.Pl, 19);
        sViewsWithIds.put(com.meldatro.R.id.Bl, 20);
        sViewsWithIds.put(com.meldatro.R.id.vl, 21);
        sViewsWithIds.put(com.meldatro.R.id.T1, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProfitDashboardBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 23 is the highest slot, 22, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProfitDashboardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Many arguments share a type: ten are DinTextView and three are RadioButton. A wrong slot
        // index among them compiles and casts without error yet binds a field to the wrong view,
        // so check each index against sViewsWithIds when editing.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.chart.DayProfitView) bindings[22]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (views.RingView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RadioButton) bindings[15]
            , (views.DinTextView) bindings[6]
            , (views.DinTextView) bindings[9]
            , (views.DinTextView) bindings[10]
            , (views.DinTextView) bindings[21]
            , (views.DinTextView) bindings[20]
            , (views.DinTextView) bindings[11]
            , (views.DinTextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (views.DinTextView) bindings[18]
            , (views.DinTextView) bindings[7]
            , (views.DinTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (views.CountNumberView) bindings[5]
            , (android.widget.RadioButton) bindings[16]
            );
        // Slot 0 is the root, which mapBindings fills from root itself rather than from an entry
        // in sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the check sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
