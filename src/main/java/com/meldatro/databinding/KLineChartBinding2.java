/*
 * Binds a layout rooted in a FrameLayout to KLineChartBinding's twelve view fields, including a
 * KLineView in slot 1. The views are resolved once through mapBindings into a thirteen-slot array.
 * The binding has no includes, observable fields or variables. Its whole state is mDirtyFlags,
 * which is read and written only under this object's monitor. invalidateAll sets it to 0x1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it as nonzero in
 * between.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class KLineChartBinding2 extends KLineChartBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 12, and slot 0 is the root, giving the count of 13 used in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.T1, 1);
        sViewsWithIds.put(R.id.E6, 2);
        sViewsWithIds.put(R.id.Y0, 3);
        sViewsWithIds.put(R.id.Ue, 4);
        sViewsWithIds.put(R.id.H7, 5);
        sViewsWithIds.put(R.id.Pa, 6);
        sViewsWithIds.put(R.id.M0, 7);
        sViewsWithIds.put(R.id.S4, 8);
        sViewsWithIds.put(R.id.q2, 9);
        sViewsWithIds.put(R.id.Qa, 10);
        sViewsWithIds.put(R.id.t9, 11);
        sViewsWithIds.put(R.id.ig, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mRootView;

    public KLineChartBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A view id missing from root's tree leaves its slot null, and the casts below pass that
        // null through unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private KLineChartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The superclass receives the views in its own parameter
        // order: slot 7, then slot 3, then the chart view in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (views.chart.KLineView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        // Drops the tag mapBindings used for the root. setRootTag then ties this binding to the
        // root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // mDirtyFlags is still all ones from its initializer, and this call narrows it to 0x1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten rather than OR-ed, since 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variableId is reported as set, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
