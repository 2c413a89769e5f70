/*
 * Binds a LinearLayout root with two TextViews to PlainLayoutBinding, and has no variables or
 * observable fields. mapBindings fills a 3-slot array from the id table built in the static block.
 * The private constructor sends slots 1 and 2 to the superclass and keeps slot 0 as the root.
 * mDirtyFlags is set to 1 by invalidateAll, cleared to 0 by executeBindings, and checked by
 * hasPendingBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatro.R;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the in-review view: the root and its log-in and open-account buttons.
 */
public class SimpleLinearBinding2 extends PlainLayoutBinding {

    /**
     * Filled by the static block that follows, during class initialisation, so it is complete
     * before any constructor passes it to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_icon3, 1);
        sViewsWithIds.put(R.id.frame_layout2, 2);
    }

    /**
     * Starts at -1, which is non-zero, so the binding reads as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public SimpleLinearBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Slot 0 is the root, then the two buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
    }

    private SimpleLinearBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 (R.id.image_icon3) and slot 2 (R.id.frame_layout2) are cast to TextView, so the
        // cast fails unless both ids are TextViews in the layout.
        super(bindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // The value is ignored, and true is returned for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views; clearing the flag only ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released; requestRebind schedules executeBindings rather than
        // running it inline.
        requestRebind();
    }
}
