/*
 * Binds a market overview layout whose root is a SmartRefreshLayout, with three LinearLayouts at
 * slots 1 to 3 that each embed two child binding layouts, six children in all. The constructor
 * maps 43 slots, passes views and children to the StockDetailBinding2 superclass, attaches every
 * child with setContainedBinding and invalidates. invalidateAll, setLifecycleOwner,
 * hasPendingBindings and executeBindings each act on this binding and then on all six children, so
 * parent and children are refreshed and checked together. dirtyFlags, guarded by this object's
 * monitor, carries one bit per observed child plus bit 0x40 for a full invalidate.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.chart.CNCapitalFlowView;

public class MarketOverviewBinding extends StockDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // 43 slots: slot 0 for the root, 1 to 3 for the LinearLayouts that host includes, 4 to 9
        // for the six included bindings and 10 to 42 for id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(43);
        String[] relativeTextBinding2s5IncludedLayouts = { "base_marketcn", "base_marketcn" };
        int[] relativeTextBinding2s5IncludedIds = { 4, 5 };
        int[] relativeTextBinding2s5LayoutIds = { R.layout.t1, R.layout.t1 };
        // The view in slot 1 holds two includes of layout t1, whose bindings land in slots 4 and
        // 5; slot 2 does the same for slots 6 and 7. All four later become RelativeTextBinding2
        // children.
        includes.setIncludes(1, relativeTextBinding2s5IncludedLayouts, relativeTextBinding2s5IncludedIds, relativeTextBinding2s5LayoutIds);
        String[] relativeTextBinding2s6IncludedLayouts = { "base_marketcn", "base_marketcn" };
        int[] relativeTextBinding2s6IncludedIds = { 6, 7 };
        int[] relativeTextBinding2s6LayoutIds = { R.layout.t1, R.layout.t1 };
        includes.setIncludes(2, relativeTextBinding2s6IncludedLayouts, relativeTextBinding2s6IncludedIds, relativeTextBinding2s6LayoutIds);
        String[] cNSideviewIncludedLayouts = { "base_zjlxqs", "base_zjlxqs" };
        int[] cNSideviewIncludedIds = { 8, 9 };
        int[] cNSideviewLayoutIds = { R.layout.u1, R.layout.u1 };
        // The holder in slot 3 includes layout u1 twice; slots 8 and 9 later become
        // ChartLegendBinding children.
        includes.setIncludes(3, cNSideviewIncludedLayouts, cNSideviewIncludedIds, cNSideviewLayoutIds);
        // Slots 10 to 42 are plain views found by id, none of them an include.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.kr, 10);
        viewIds.put(R.id.Sk, 11);
        viewIds.put(R.id.Tk, 12);
        viewIds.put(R.id.Pb, 13);
        viewIds.put(R.id.X8, 14);
        viewIds.put(R.id.U8, 15);
        viewIds.put(R.id.nq, 16);
        viewIds.put(R.id.hq, 17);
        viewIds.put(R.id.y7, 18);
        viewIds.put(R.id.Ob, 19);
        viewIds.put(R.id.W8, 20);
        viewIds.put(R.id.T8, 21);
        viewIds.put(R.id.mq, 22);
        viewIds.put(R.id.gq, 23);
        viewIds.put(R.id.H2, 24);
        viewIds.put(R.id.Uk, 25);
        viewIds.put(R.id.V6, 26);
        viewIds.put(R.id.Ve, 27);
        viewIds.put(R.id.C, 28);
        viewIds.put(R.id.bn, 29);
        viewIds.put(R.id.U1, 30);
        viewIds.put(R.id.V1, 31);
        viewIds.put(R.id.Yc, 32);
        viewIds.put(R.id.Lm, 33);
        viewIds.put(R.id.Ej, 34);
        viewIds.put(R.id.U5, 35);
        viewIds.put(R.id.W5, 36);
        viewIds.put(R.id.Ub, 37);
        viewIds.put(R.id.qj, 38);
        viewIds.put(R.id.Zn, 39);
        viewIds.put(R.id.Vb, 40);
        viewIds.put(R.id.rj, 41);
        viewIds.put(R.id.ao, 42);
    }
    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final LinearLayout bottomLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public MarketOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 here must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewIds));
    }
    private MarketOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching the six cases in onFieldChange.
        // Arguments are positional, so moving a slot or an argument hands the superclass the wrong
        // object or fails a cast.
        super(bindingComponent, root, 6
            , (TextView) bindings[28]
            , (CNCapitalFlowView) bindings[30]
            , (CNCapitalFlowView) bindings[31]
            , (RelativeTextBinding2) bindings[4]
            , (RelativeTextBinding2) bindings[5]
            , (RecyclerView) bindings[24]
            , (View) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[26]
            , (RelativeTextBinding2) bindings[6]
            , (RelativeTextBinding2) bindings[7]

            , (RecyclerView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (ChartLegendBinding) bindings[8]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[37]
            , (FrameLayout) bindings[40]
            , (TextView) bindings[32]
            , (ImageView) bindings[27]
            , (ChartLegendBinding) bindings[9]
            , (SmartRefreshLayout) bindings[0]
            , (SlidingTabLayout2) bindings[38]
            , (SlidingTabLayout2) bindings[41]
            , (TextView) bindings[34]
            , (FakeBoldTextView) bindings[11]
            , (FakeBoldTextView) bindings[12]
            , (DinTextView) bindings[25]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (ViewPager2) bindings[39]
            , (ViewPager2) bindings[42]
            , (ImageView) bindings[23]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[10]
            );
        // Set before invalidateAll below, so the requestRebind each child makes there goes up to
        // this binding instead of scheduling its own pass.
        setContainedBinding(inflowFirst);
        setContainedBinding(inflowSecond);
        setContainedBinding(outflowFirst);
        setContainedBinding(outflowSecond);
        setContainedBinding(legendFirst);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.middleLayout = (LinearLayout) bindings[2];
        this.middleLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        // Completes the six children, all attached before invalidateAll runs.
        setContainedBinding(legendSecond);
        // refreshLayout is the slot 0 root passed to the superclass; its marker tag is cleared
        // like the three holders'.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the bit just above the six per-child bits 0x1 to 0x20, so a full invalidate
            // stays distinct from any one child's change.
            dirtyFlags = 0x40L;
        }
        // Each child is invalidated too; because they are contained, their rebind requests go up
        // to this binding and one pass refreshes all of them.
        inflowFirst.invalidateAll();
        inflowSecond.invalidateAll();
        outflowFirst.invalidateAll();
        outflowSecond.invalidateAll();
        legendFirst.invalidateAll();
        legendSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child so observers inside them follow one lifecycle; a
        // newly added child needs a line here as well.
        super.setLifecycleOwner(lifecycleOwner);
        inflowFirst.setLifecycleOwner(lifecycleOwner);
        inflowSecond.setLifecycleOwner(lifecycleOwner);
        outflowFirst.setLifecycleOwner(lifecycleOwner);
        outflowSecond.setLifecycleOwner(lifecycleOwner);
        legendFirst.setLifecycleOwner(lifecycleOwner);
        legendSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the first child with pending work
        // ends the scan, checked from inflowFirst to legendSecond.
        if (inflowFirst.hasPendingBindings()) {
            return true;
        }
        if (inflowSecond.hasPendingBindings()) {
            return true;
        }
        if (outflowFirst.hasPendingBindings()) {
            return true;
        }
        if (outflowSecond.hasPendingBindings()) {
            return true;
        }
        if (legendFirst.hasPendingBindings()) {
            return true;
        }
        if (legendSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects one of the six observed children. For example, id 4 goes to
        // onChangeLeftVm and, with fieldId 0, sets bit 0x10. An id outside 0 to 5 returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainVm((ChartLegendBinding) object, fieldId);
            case 1 :
                return onChangeQuoteVm((ChartLegendBinding) object, fieldId);
            case 2 :
                return onChangeCenterVm((RelativeTextBinding2) object, fieldId);
            case 3 :
                return onChangeRightVm((RelativeTextBinding2) object, fieldId);
            case 4 :
                return onChangeLeftVm((RelativeTextBinding2) object, fieldId);
            case 5 :
                return onChangeSideVm((RelativeTextBinding2) object, fieldId);
        }
        return false ;
    }

    /**
     * This handler and the five below it react only to fieldId 0: each ORs in its own bit under
     * the lock and returns true. Any other fieldId returns false.
     */
    private boolean onChangeMainVm(ChartLegendBinding MainVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQuoteVm(ChartLegendBinding QuoteVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCenterVm(RelativeTextBinding2 CenterVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRightVm(RelativeTextBinding2 RightVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLeftVm(RelativeTextBinding2 LeftVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSideVm(RelativeTextBinding2 SideVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Flags are cleared first under the lock, so a change that arrives during the child passes
        // sets a fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // executeBindingsOn runs each child's pending bindings within this pass, in this fixed
        // order; a child with nothing pending does no work.
        ViewDataBinding.executeBindingsOn(inflowFirst);
        ViewDataBinding.executeBindingsOn(inflowSecond);
        ViewDataBinding.executeBindingsOn(outflowFirst);
        ViewDataBinding.executeBindingsOn(outflowSecond);
        ViewDataBinding.executeBindingsOn(legendFirst);
        ViewDataBinding.executeBindingsOn(legendSecond);
    }

}
