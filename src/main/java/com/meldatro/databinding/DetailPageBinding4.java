/*
 * Binds a detail page layout with a LinearLayout root to the view fields of RefreshListBinding24.
 * These are a title, a header with a toggle and an icon, five columns that each pair a text with
 * an image, and a refreshable list with a bottom bar. mapBindings collects the 25 mapped views
 * plus the root into a 26-slot array, and the private constructor passes them on in the
 * superclass's parameter order. With no variables, binding work is only the dirty flag:
 * invalidateAll sets it and requests a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class DetailPageBinding4 extends RefreshListBinding24 {

    /**
     * With no included layouts, mapBindings builds no child bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 25, with 0 left for the root, which gives the count of 26 used
        // below. A new id would need slot 26 and a count of 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_title_text, 1);
        sViewsWithIds.put(R.id.detail_header_layout, 2);
        sViewsWithIds.put(R.id.detail_toggle_layout, 3);
        sViewsWithIds.put(R.id.detail_toggle_image, 4);
        sViewsWithIds.put(R.id.header_icon_layout, 5);
        sViewsWithIds.put(R.id.header_icon, 6);
        sViewsWithIds.put(R.id.first_column_layout, 7);
        sViewsWithIds.put(R.id.first_column_text, 8);
        sViewsWithIds.put(R.id.first_column_image, 9);
        sViewsWithIds.put(R.id.second_column_layout, 10);
        sViewsWithIds.put(R.id.second_column_text, 11);
        sViewsWithIds.put(R.id.second_column_image, 12);
        sViewsWithIds.put(R.id.third_column_layout, 13);
        sViewsWithIds.put(R.id.third_column_text, 14);
        sViewsWithIds.put(R.id.third_column_image, 15);
        sViewsWithIds.put(R.id.fourth_column_layout, 16);
        sViewsWithIds.put(R.id.fourth_column_text, 17);
        sViewsWithIds.put(R.id.fourth_column_image, 18);
        sViewsWithIds.put(R.id.fifth_column_layout, 19);
        sViewsWithIds.put(R.id.fifth_column_text, 20);
        sViewsWithIds.put(R.id.fifth_column_image, 21);
        sViewsWithIds.put(R.id.refresh_layout, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
        sViewsWithIds.put(R.id.list_bottom_layout, 24);
        sViewsWithIds.put(R.id.list_bottom_text, 25);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DetailPageBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 26 is one past the top slot, 25, which belongs to list_bottom_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludedLayouts, sViewsWithIds));
    }
    private DetailPageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The order is the superclass's, not the slot order.
        // For example, the first three arguments are slots 8, 9 and 7: the first column's text,
        // image and layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root comes from slot 0. Its tag is cleared, and setRootTag then ties the root view
        // to this binding so the binding can be found from that view.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Changes the flag from the initial -1 to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass touches no views; it only clears the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass has run, since both -1 and 0x1
            // are nonzero.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
            // No fields are observed, so a change never requests a rebind.
            return false;
    }

}
