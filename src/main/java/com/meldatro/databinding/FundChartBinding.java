/*
 * Binds a LinearLayout-rooted layout with twenty identified child views to the fields of
 * DayFundsChartBinding. The public constructor has mapBindings walk the view tree into a 21-slot
 * array using the slots in sViewsWithIds. The private constructor then casts each slot and hands
 * it to the superclass. No variables or observed fields are declared, so the only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PieChartView;
import views.chart.DayFundsLineView;

public class FundChartBinding extends DayFundsChartBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.D6, 1);
        sViewsWithIds.put(R.id.Wb, 2);
        sViewsWithIds.put(R.id.bn, 3);
        sViewsWithIds.put(R.id.Wm, 4);
        sViewsWithIds.put(R.id.C0, 5);
        sViewsWithIds.put(R.id.rb, 6);
        sViewsWithIds.put(R.id.Zh, 7);
        sViewsWithIds.put(R.id.G0, 8);
        sViewsWithIds.put(R.id.tb, 9);
        sViewsWithIds.put(R.id.di, 10);
        sViewsWithIds.put(R.id.D0, 11);
        sViewsWithIds.put(R.id.sb, 12);
        sViewsWithIds.put(R.id.ai, 13);
        sViewsWithIds.put(R.id.Qd, 14);
        sViewsWithIds.put(R.id.H0, 15);
        sViewsWithIds.put(R.id.ub, 16);
        sViewsWithIds.put(R.id.ei, 17);
        sViewsWithIds.put(R.id.vk, 18);
        sViewsWithIds.put(R.id.wk, 19);
        sViewsWithIds.put(R.id.C6, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public FundChartBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 21 is one more than the highest slot, 20, so every mapped index fits. The array has to
        // be built inside the this(...) call because Java allows no statement before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FundChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 tells the base class there are no observed fields. The argument order must follow
        // the superclass constructor, and each index must match sViewsWithIds. For example,
        // R.id.C0 maps to 5, so bindings[5] goes first as a DinTextView. A view of another type in
        // that slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (DinTextView) bindings[5]
                , (DinTextView) bindings[11]
                , (DinTextView) bindings[8]
                , (DinTextView) bindings[15]
                , (DayFundsLineView) bindings[20]
                , (FrameLayout) bindings[1]
                , (DinTextView) bindings[6]
                , (DinTextView) bindings[12]
                , (DinTextView) bindings[9]
                , (DinTextView) bindings[16]
                , (FakeBoldTextView) bindings[2]
                , (PieChartView) bindings[14]
                , (DinTextView) bindings[7]
                , (DinTextView) bindings[13]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[17]
                , (DinTextView) bindings[18]
                , (DinTextView) bindings[19]
                , (TextView) bindings[4]
                , (DinTextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to pick out the root, so the root view no longer
        // carries it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Java runs the mDirtyFlags initializer once super returns and before this body, so the 1L
        // written here is the value that stays pending.
        invalidateAll();
    }

    /**
     * Any nonzero value means a rebind is still pending. The constructor replaces -1L with 1L
     * right away.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is scheduled, so hasPendingBindings reports true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so an observable change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id and value are accepted and discarded, and true is reported, so nothing set here
        // reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables feed the views, so a rebind only clears the flag. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
