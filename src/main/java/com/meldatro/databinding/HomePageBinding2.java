/*
 * Binds a FrameLayout root onto SmartRefreshTabBinding, plus an accountName TextView that is set
 * outside the superclass call. The root holds a SmartRefreshLayout, an AppBarLayout, a
 * CommonTabLayout with a SkinIndicatorView and ViewPager2, list views and many DinTextViews. The
 * public constructor gathers 33 slots through mapBindings, and the private one casts them into
 * place. There are no variables, expressions or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only work with a single dirty bit.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.MaxHeightRecyclerView;
import views.skinView.SkinIndicatorView;

public class HomePageBinding2 extends SmartRefreshTabBinding  {

    /**
     * With no includes, every slot is resolved from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 32 follow the ids in order; slot 0 is the root and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yi, 1);
        sViewsWithIds.put(R.id.O, 2);
        sViewsWithIds.put(R.id.ul, 3);
        sViewsWithIds.put(R.id.Mn, 4);
        sViewsWithIds.put(R.id.km, 5);
        sViewsWithIds.put(R.id.kl, 6);
        sViewsWithIds.put(R.id.Bl, 7);
        sViewsWithIds.put(R.id.hl, 8);
        sViewsWithIds.put(R.id.ym, 9);
        sViewsWithIds.put(R.id.il, 10);
        sViewsWithIds.put(R.id.jl, 11);
        sViewsWithIds.put(R.id.Ll, 12);
        sViewsWithIds.put(R.id.Ml, 13);
        sViewsWithIds.put(R.id.co, 14);
        sViewsWithIds.put(R.id.v8, 15);
        sViewsWithIds.put(R.id.qj, 16);
        sViewsWithIds.put(R.id.D1, 17);
        sViewsWithIds.put(R.id.E1, 18);
        sViewsWithIds.put(R.id.pg, 19);
        sViewsWithIds.put(R.id.xo, 20);
        sViewsWithIds.put(R.id.yo, 21);
        sViewsWithIds.put(R.id.xg, 22);
        sViewsWithIds.put(R.id.W4, 23);
        sViewsWithIds.put(R.id.Z4, 24);
        sViewsWithIds.put(R.id.b, 25);
        sViewsWithIds.put(R.id.Fn, 26);
        sViewsWithIds.put(R.id.Zk, 27);
        sViewsWithIds.put(R.id.T, 28);
        sViewsWithIds.put(R.id.ng, 29);
        sViewsWithIds.put(R.id.h9, 30);
        sViewsWithIds.put(R.id.nd, 31);
        sViewsWithIds.put(R.id.account_name, 32);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public HomePageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root plus the 32 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private HomePageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order rather than slot order. For example,
        // slot 25 comes first and slot 1, the SmartRefreshLayout, comes fourteenth. Neither slot 0
        // nor slot 32 is passed here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[25]
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (SkinIndicatorView) bindings[15]
            , (LinearLayout) bindings[30]
            , (View) bindings[31]
            , (MaxHeightRecyclerView) bindings[29]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[22]
            , (SmartRefreshLayout) bindings[1]
            , (CommonTabLayout) bindings[16]
            , (TextView) bindings[27]
            , (DinTextView) bindings[8]
            , (DinTextView) bindings[10]
            , (DinTextView) bindings[11]
            , (DinTextView) bindings[6]
            , (DinTextView) bindings[3]
            , (DinTextView) bindings[7]
            , (DinTextView) bindings[12]
            , (DinTextView) bindings[13]
            , (DinTextView) bindings[5]
            , (DinTextView) bindings[9]
            , (View) bindings[26]
            , (View) bindings[4]
            , (ViewPager2) bindings[14]
            , (LinearLayout) bindings[20]
            , (FrameLayout) bindings[21]
            );
        // The superclass constructor takes neither the root nor slot 32, so both are assigned
        // after super returns.
        this.mboundView0 = (FrameLayout) bindings[0];
        // accountName is filled from slot 32, the last mapped slot; a view with that id that is
        // not a TextView throws ClassCastException.
        this.accountName = (TextView) bindings[32];
        // Clears the root's tag, and setRootTag then links this binding to the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so the first scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value with the one bit this binding tracks, under
                // the lock that executeBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the bit is set, which is after construction or invalidateAll and until
     * executeBindings runs.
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
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The superclass was given 0 local fields, so no change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; clearing the flag under the lock ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
