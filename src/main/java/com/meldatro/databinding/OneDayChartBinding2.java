/*
 * Binds a chart layout made of a OneDayView, two FrameLayouts, a RecyclerView and a plain View
 * under a LinearLayout root. The public constructor maps six slots through the id table. The
 * private one casts each slot to its type, hands them to the superclass and requests a first
 * rebind. Nothing is observed, so a rebind only clears dirtyFlags.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.chart.OneDayView;

public class OneDayChartBinding2 extends OneDayChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Five ids fill slots 1 to 5 after the root in slot 0, hence the array size of 6.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.T1, 1);
        viewIdMap.put(R.id.gc, 2);
        viewIdMap.put(R.id.hc, 3);
        viewIdMap.put(R.id.t0, 4);
        viewIdMap.put(R.id.C9, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public OneDayChartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the superclass is given zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private OneDayChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 4 as View, slot
        // 1 as OneDayView, slots 5 and 2 as FrameLayout, and slot 3 as RecyclerView. Because two
        // slots share FrameLayout, a cast would not catch those two being swapped.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (OneDayView) bindings[1]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the requested rebind runs on a binding whose fields and root tag are
        // already set.
        invalidateAll();
    }

}
