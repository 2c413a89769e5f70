/*
 * Binds a RelativeLayout-rooted layout with seven identified children to the fields of
 * FakeBoldRelativeBinding. mapBindings gathers the views into an 8-slot array keyed through
 * sViewsWithIds. The private constructor casts the slots for the superclass and keeps the root
 * itself in rootLayout. The dirty flag is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public class ItemFundTitleBinding extends FakeBoldRelativeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.F9, 1);
        sViewsWithIds.put(R.id.a8, 2);
        sViewsWithIds.put(R.id.kc, 3);
        sViewsWithIds.put(R.id.Ya, 4);
        sViewsWithIds.put(R.id.mj, 5);
        sViewsWithIds.put(R.id.K6, 6);
        sViewsWithIds.put(R.id.xe, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public ItemFundTitleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Eight slots: one for the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFundTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot from 1 to 7 is passed once, in superclass parameter order. R.id.K6 maps to 6,
        // so bindings[6] comes first as a FakeBoldTextView. If the layout has a different view
        // type under that id, the cast throws.
        super(bindingComponent, root, 0
                , (FakeBoldTextView) bindings[6]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (FakeBoldTextView) bindings[3]
                , (FakeBoldTextView) bindings[7]
                , (FakeBoldTextView) bindings[5]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once construction is complete.
        invalidateAll();
    }

    /**
     * Overwritten with 1L by the constructor's invalidateAll call. It is set back to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every variable id without storing anything.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
