/*
 * Binds an order-detail layout with six identified views and no variables, handing them to
 * OrderDetailBinding. mapBindings fills a 7-slot array: slot 0 is the root LinearLayout and slots
 * 1 to 6 are the views from sViewsWithIds. The constructor passes these in the superclass's order
 * and invalidates once. Since nothing is observed, mDirtyFlags only moves between 0x1 after
 * invalidateAll and 0 after executeBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public class DinTextBinding extends OrderDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the casts below. For example, R.id.price_label goes to
        // bindings[5] and is passed as the first TextView.
        sViewsWithIds.put(R.id.Yj, 1);
        sViewsWithIds.put(R.id.Jf, 2);
        sViewsWithIds.put(R.id.Mf, 3);
        sViewsWithIds.put(R.id.U2, 4);
        sViewsWithIds.put(R.id.price_label, 5);
        sViewsWithIds.put(R.id.date_label, 6);
    }

    // values
    private long mDirtyFlags = -1L;

    public DinTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DinTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observables are tracked, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (DinTextView) bindings[2]
                , (DinTextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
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
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no expression is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

}
