/*
 * Maps a FrameLayout root onto the fields of ChartSlidingTabBinding; the mapped views include a
 * SmartRefreshLayout, three RecyclerViews, a ViewPager2 with a SlidingTabLayout2, an
 * UpDownDistributionView, and several frames and number views. It declares no variables and
 * watches no observable fields, so after construction its only state is one dirty flag:
 * invalidateAll sets it and executeBindings clears it. The public constructor walks the view tree
 * once through mapBindings, and the private one casts the resulting slots and passes them up.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.chart.UpDownDistributionView;

public class ChartPageBinding extends ChartSlidingTabBinding  {

    /**
     * With no includes, every view is resolved from the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty ids fill slots 1 to 20 in the order they are put here. Together with the root in
        // slot 0, that is why mapBindings is asked for 21 slots, and an id given slot 21 or higher
        // would not fit that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yi, 1);
        sViewsWithIds.put(R.id.u8, 2);
        sViewsWithIds.put(R.id.kr, 3);
        sViewsWithIds.put(R.id.W, 4);
        sViewsWithIds.put(R.id.h4, 5);
        sViewsWithIds.put(R.id.I5, 6);
        sViewsWithIds.put(R.id.G5, 7);
        sViewsWithIds.put(R.id.H5, 8);
        sViewsWithIds.put(R.id.J5, 9);
        sViewsWithIds.put(R.id.e4, 10);
        sViewsWithIds.put(R.id.Sd, 11);
        sViewsWithIds.put(R.id.Jq, 12);
        sViewsWithIds.put(R.id.sf, 13);
        sViewsWithIds.put(R.id.Tb, 14);
        sViewsWithIds.put(R.id.X7, 15);
        sViewsWithIds.put(R.id.W7, 16);
        sViewsWithIds.put(R.id.Qb, 17);
        sViewsWithIds.put(R.id.rj, 18);
        sViewsWithIds.put(R.id.ao, 19);
        sViewsWithIds.put(R.id.A2, 20);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ChartPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChartPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, so slot numbers jump around. Slot 4, the
        // first argument, is typed only as View, while slot 1 becomes the SmartRefreshLayout in
        // sixteenth place. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (LinearLayout) bindings[20]
            , (DinTextView) bindings[10]
            , (UpDownDistributionView) bindings[5]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (RecyclerView) bindings[16]
            , (FakeBoldTextView) bindings[15]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[14]
            , (DinTextView) bindings[11]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[1]
            , (SlidingTabLayout2) bindings[18]
            , (ViewPager2) bindings[19]
            , (DinTextView) bindings[12]
            , (RecyclerView) bindings[3]
            );
        // The root stays in this class, not the superclass. Its tag is cleared, and setRootTag
        // then ties this binding to the root view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so the first scheduled pass reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value with the one bit this binding uses; the lock
                // guards the flag against a concurrent executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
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
     * The superclass was given 0 local fields, so no field change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist; clearing the flag under the lock is what makes hasPendingBindings
     * return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
