/*
 * Binds a calendar page layout with a LinearLayout root to the view fields of
 * CalendarPageBinding3, and it has no variables or expressions to evaluate. The static table gives
 * 26 view ids the slots 1 to 26. The public constructor has mapBindings walk the inflated tree
 * into a 27-slot array, and the private constructor hands those slots to the superclass in the
 * order its constructor expects. The only state is the dirty flag: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reads it, each under this
 * binding's own lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class CalendarPageBinding4 extends CalendarPageBinding3 {

    /**
     * No layouts are included, so mapBindings creates no nested bindings and every slot holds a
     * plain view.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id names its slot in the bindings array. Slot 0 is kept for the root, so the
        // highest slot, 26 for content_text, fixes the array size at 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.calendar_layout, 2);
        sViewsWithIds.put(R.id.calendar_content_layout, 3);
        sViewsWithIds.put(R.id.first_summary_layout, 4);
        sViewsWithIds.put(R.id.first_summary_left_value, 5);
        sViewsWithIds.put(R.id.first_summary_left_label, 6);
        sViewsWithIds.put(R.id.first_summary_right_value, 7);
        sViewsWithIds.put(R.id.first_summary_right_label, 8);
        sViewsWithIds.put(R.id.second_summary_layout, 9);
        sViewsWithIds.put(R.id.second_summary_left_value, 10);
        sViewsWithIds.put(R.id.second_summary_left_label, 11);
        sViewsWithIds.put(R.id.second_summary_right_value, 12);
        sViewsWithIds.put(R.id.second_summary_right_label, 13);
        sViewsWithIds.put(R.id.second_summary_text, 14);
        sViewsWithIds.put(R.id.radio_label_text, 15);
        sViewsWithIds.put(R.id.radio_group, 16);
        sViewsWithIds.put(R.id.lf, 17);
        sViewsWithIds.put(R.id.mf, 18);
        sViewsWithIds.put(R.id.calendar_image, 19);
        sViewsWithIds.put(R.id.calendar_view, 20);
        sViewsWithIds.put(R.id.calendar_linear_layout, 21);
        sViewsWithIds.put(R.id.calendar_recycler_view, 22);
        sViewsWithIds.put(R.id.refresh_layout, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.list_bottom_layout, 25);
        sViewsWithIds.put(R.id.content_text, 26);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CalendarPageBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings runs first because its array supplies every view the private constructor
        // needs. The 27 here must stay one past the largest slot in sViewsWithIds, or a mapped
        // view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludedLayouts, sViewsWithIds));
    }
    private CalendarPageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and this binding has none. The arguments
        // follow the superclass parameter order, not the slot order: slot 1 comes first, then slot
        // 9, then slot 12.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (views.DinTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (views.DinTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.haibin.calendarview.CalendarLayout) bindings[2]
            , (com.haibin.calendarview.CalendarView) bindings[20]
            , (views.calendar.CalendarLinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (views.DinTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (views.DinTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // The root is always slot 0. Its tag is cleared here, and setRootTag then records this
        // binding on the root view, so the binding can be looked up from that view later.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Moves the flag from its initial all-bits value -1 to 0x1 and schedules a pass. In both
        // states hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only resets the flag. For example, after
            // invalidateAll the flag goes from 0x1 to 0, and hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
        // No observable fields are registered, so no field change can mark this binding dirty or
        // trigger a pass.
        return false;
    }
}
