/*
 * Binds the views of an inflated chart layout without any variables. mapBindings returns 18 slots
 * found by tag, and slots 1 to 17 are cast in order for the base constructor, which includes a
 * chart view and many text views. Construction clears the tags, sets this binding as the root tag
 * and invalidates. The dirty-flag word, guarded by the object's lock, is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.order_chart, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N, in the order of the base constructor.
 */
public class OrderChartBindingImpl extends OrderChartBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public OrderChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: index 0 is the root and indexes 1 to 17 are tagged views, the highest
        // index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, null));
    }

    private OrderChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Many arguments share a type, so reordering them would still compile but give base fields
        // the wrong views; slot 3 alone must be the chart view.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (views.chart.OrderFiveDayView) bindings[3],
                (views.DinTextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (views.PingTextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (views.DinTextView) bindings[10],
                (views.DinTextView) bindings[11],
                (views.DinTextView) bindings[12],
                (views.DinTextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (views.DinTextView) bindings[15],
                (views.DinTextView) bindings[16],
                (android.widget.TextView) bindings[17]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Must follow the loop, which nulls the root's tag along with the others.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pass; there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
}
