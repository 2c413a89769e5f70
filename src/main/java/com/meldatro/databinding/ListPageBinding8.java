/*
 * Binds a layout whose root is itself a SmartRefreshLayout onto the fields of CheckTabBinding; the
 * root holds a CheckBox, a CommonTabLayout, three RecyclerViews and many DinTextViews. This class
 * keeps no separate root field, so slot 0 goes straight to the superclass as a constructor
 * argument. It has no variables or observed fields, so its only state is one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;

public class ListPageBinding8 extends CheckTabBinding  {

    /**
     * With no includes, every view comes from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five ids fill slots 1 to 25, so with the root in slot 0 the array needs 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z1, 1);
        sViewsWithIds.put(R.id.ul, 2);
        sViewsWithIds.put(R.id.Nn, 3);
        sViewsWithIds.put(R.id.km, 4);
        sViewsWithIds.put(R.id.kl, 5);
        sViewsWithIds.put(R.id.Bl, 6);
        sViewsWithIds.put(R.id.Il, 7);
        sViewsWithIds.put(R.id.fl, 8);
        sViewsWithIds.put(R.id.Fl, 9);
        sViewsWithIds.put(R.id.gm, 10);
        sViewsWithIds.put(R.id.zl, 11);
        sViewsWithIds.put(R.id.El, 12);
        sViewsWithIds.put(R.id.Ir, 13);
        sViewsWithIds.put(R.id.Cp, 14);
        sViewsWithIds.put(R.id.Sq, 15);
        sViewsWithIds.put(R.id.co, 16);
        sViewsWithIds.put(R.id.qj, 17);
        sViewsWithIds.put(R.id.D1, 18);
        sViewsWithIds.put(R.id.E1, 19);
        sViewsWithIds.put(R.id.pg, 20);
        sViewsWithIds.put(R.id.xo, 21);
        sViewsWithIds.put(R.id.yo, 22);
        sViewsWithIds.put(R.id.xg, 23);
        sViewsWithIds.put(R.id.W4, 24);
        sViewsWithIds.put(R.id.Z4, 25);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListPageBinding8(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListPageBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to SmartRefreshLayout, so a root of another type fails
        // construction with ClassCastException. The other slots follow the superclass parameter
        // order; for example, the CheckBox in slot 1 comes first.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[18]
            , (FrameLayout) bindings[19]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[23]
            , (SmartRefreshLayout) bindings[0]
            , (CommonTabLayout) bindings[17]
            , (DinTextView) bindings[8]
            , (DinTextView) bindings[5]
            , (TextView) bindings[2]
            , (DinTextView) bindings[11]
            , (DinTextView) bindings[6]
            , (DinTextView) bindings[12]
            , (DinTextView) bindings[9]
            , (DinTextView) bindings[7]
            , (DinTextView) bindings[10]
            , (DinTextView) bindings[4]
            , (View) bindings[3]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[22]
            , (DinTextView) bindings[14]
            , (DinTextView) bindings[15]
            , (DinTextView) bindings[13]
            );
        // refreshLayout, a field this class does not declare, stands in for the root here. Its tag
        // is cleared before setRootTag links this binding to root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value with one bit, under the same lock that
                // executeBindings uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, and after any invalidateAll, until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions, so clearing the flag is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
