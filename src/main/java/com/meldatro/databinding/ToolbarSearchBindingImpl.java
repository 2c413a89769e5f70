package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;

public class ToolbarSearchBindingImpl extends ActivityBaseBinding {

    /**
     * Stays null because the layout resolves no include tags into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Guarded by synchronized(this) wherever it is read or written; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1;

    // Maps each view id to its index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.header_value_text, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.left_select_layout, 5);
        sViewsWithIds.put(R.id.left_select_icon, 6);
        sViewsWithIds.put(R.id.select_divider, 7);
        sViewsWithIds.put(R.id.right_select_layout, 8);
        sViewsWithIds.put(R.id.right_select_icon, 9);
        sViewsWithIds.put(R.id.input_container, 10);
        sViewsWithIds.put(R.id.input_edit, 11);
        sViewsWithIds.put(R.id.input_clear_icon, 12);
        sViewsWithIds.put(R.id.secondary_clear_icon, 13);
        sViewsWithIds.put(R.id.secondary_edit, 14);
        sViewsWithIds.put(R.id.option_layout, 15);
        sViewsWithIds.put(R.id.option_icon, 16);
        sViewsWithIds.put(R.id.extra_option_layout, 17);
        sViewsWithIds.put(R.id.extra_option_icon, 18);
        sViewsWithIds.put(R.id.action_text, 19);
    }

    public ToolbarSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover index 0 for the root plus the ids mapped to 1 through 19; an id
        // mapped above 19 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ToolbarSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order; for example the first
        // one is bindings[10], the input_container view, and the second is bindings[1], the
        // base_bar.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[10],
                (BaseBar) bindings[1],
                (TextView) bindings[19],
                (TextView) bindings[3],
                (FrameLayout) bindings[7],
                (ImageView) bindings[16],
                (LinearLayout) bindings[15],
                (DinEditText) bindings[14],
                (ImageView) bindings[13],
                (ImageView) bindings[12],
                (DinEditText) bindings[11],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[5],
                (ImageView) bindings[9],
                (ImageView) bindings[6],
                (ImageView) bindings[18],
                (LinearLayout) bindings[17],
                (DinEditText) bindings[4],
                (DinTextView) bindings[2]);

        // Slot 0 holds the root view itself, which carries no id entry in the table.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Stores this binding on root so ViewDataBinding can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1, which is nonzero, so this reports pending work even before
            // invalidateAll sets the flag to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running bindings only marks the state as clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the rebind after the flag is set, so the next pass sees pending work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable id and value without storing anything.
        return true;
    }
}
