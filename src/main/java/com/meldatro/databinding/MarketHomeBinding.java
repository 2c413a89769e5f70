/*
 * Binds a market home layout to MarketTabsBinding's fields and manages one included child binding,
 * header, built from empty_view inside the content frame. mapBindings fills 26 slots: the root in
 * 0, the content frame in 1, the header binding in 2, and the mapped views in 3 to 25.
 * Invalidation, pending checks, binding passes and the lifecycle owner are each forwarded to
 * header, so the two act as one unit. A header change arrives through onFieldChange as field 0 and
 * sets bit 0x1, while invalidateAll sets 0x2.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

/**
 * Has one contained child, header, built from the included empty_view layout. This
 * binding's pending state and passes cover that child too.
 */
public class MarketHomeBinding extends MarketTabsBinding {

    /**
     * Sized for all 26 slots, the same count the constructor passes to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(26);
        // The include lives inside the view in slot 1. Its binding goes to slot 2 and is built
        // from R.layout.empty_view.
        sIncludedLayouts.setIncludes(1
            , new String[] {"empty_view"}
            , new int[] {2}
            , new int[] {R.layout.empty_view});
        // Mapped ids start at slot 3 because slots 0 to 2 already hold the root, the frame and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.more_index_view, 4);
        sViewsWithIds.put(R.id.stock_major_index, 5);
        sViewsWithIds.put(R.id.sliding_tab_layout, 6);
        sViewsWithIds.put(R.id.tab_image, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.market_frame, 9);
        sViewsWithIds.put(R.id.market_row_layout, 10);
        sViewsWithIds.put(R.id.market_row_image, 11);
        sViewsWithIds.put(R.id.market_second_row_layout, 12);
        sViewsWithIds.put(R.id.market_second_row_image, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.views_flipper, 15);
        sViewsWithIds.put(R.id.flipper_layout, 16);
        sViewsWithIds.put(R.id.flipper_image, 17);
        sViewsWithIds.put(R.id.flipper_text, 18);
        sViewsWithIds.put(R.id.market_bottom_layout, 19);
        sViewsWithIds.put(R.id.market_bottom_image, 20);
        sViewsWithIds.put(R.id.market_bottom_text, 21);
        sViewsWithIds.put(R.id.market_footer_layout, 22);
        sViewsWithIds.put(R.id.market_footer_inner_layout, 23);
        sViewsWithIds.put(R.id.market_footer_image, 24);
        sViewsWithIds.put(R.id.market_footer_text, 25);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;
    /**
     * Slot 1 holds the frame that contains the included header; this binding keeps it so it can
     * clear the frame's tag.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mContentFrame;
    // flag 0x1: headerBinding changed, flag 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public MarketHomeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 is one past the top slot, 25, which belongs to market_footer_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludedLayouts, sViewsWithIds));
    }
    private MarketHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields this binding observes, and onFieldChange treats
        // field 0 as the header. The EmptyStateBinding cast on slot 2 is the header child that
        // mapBindings created from the include.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (EmptyStateBinding) bindings[2]
            , (views.ViewsFlipper) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (views.StockMajorIndex) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (views.MoreIndexView) bindings[4]
            , (views.NoScrollViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Registers header as contained in this binding. It has to come after super, which assigns
        // header.
        setContainedBinding(this.header);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings found the frame by its tag. That
        // tag is cleared here, just as the root's is.
        this.mContentFrame = (android.widget.FrameLayout) bindings[1];
        this.mContentFrame.setTag(null);
        setRootTag(root);
        // Sets 0x2, invalidates header, and schedules a pass for both.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears this binding's own flags, then executeBindingsOn runs any pass the header has
            // pending, so one call refreshes both.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are 0, pending work in header still counts, for example
        // after the header alone was invalidated.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true. Bit 0x1 is left for header
            // changes.
            mDirtyFlags = 0x2L;
        }
        // Header is invalidated before the request, so the scheduled pass finds it dirty and
        // rebinds it through executeBindingsOn.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives header the same lifecycle owner this binding was given.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id and reports true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
        // mode is the local field index. Only 0, the header, is handled, and any other value
        // returns false and schedules nothing.
        switch (mode) {
        case 0 :
            return ChangeEntity((EmptyStateBinding) modelChanged, LIndex);
        }
        return false;
    }
    private boolean ChangeEntity(EmptyStateBinding model, int LIndex) {
        // Only field id 0 marks this binding dirty. For example, LIndex 0 gives mDirtyFlags |= 0x1
        // and returns true, so a rebind follows; any other id returns false.
        if (LIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
