/*
 * Binds a header layout to TextLayoutBinding, and has no variables or observable fields of its
 * own. The public constructor calls ViewDataBinding.mapBindings with the id-to-slot table built in
 * the static block, which fills a 15-slot array. The private constructor passes slots 1 to 14 to
 * the superclass and keeps slot 0 as the root LinearLayout. mDirtyFlags drives the rebind cycle:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.PingTextView;

public class DetailHeaderBinding extends TextLayoutBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, a non-zero value, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public DetailHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 15 is the slot count: slot 0 for the root plus the 14 ids mapped to slots 1 to 14 in the
        // static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, sViewsWithIds));
    }

    private DetailHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order the superclass constructor takes them, not in slot order:
        // slot 13 goes first and slot 1 fourth. Changing a slot number in the static map means
        // changing the matching index here too.
        super(bindingComponent, view, 0, (TextView) objArr[13], (TextView) objArr[5], (TextView) objArr[4], (PingTextView) objArr[1], (TextView) objArr[14], (DinTextView) objArr[2], (DinTextView) objArr[11], (TextView) objArr[9], (RelativeLayout) objArr[8], (DinTextView) objArr[10], (TextView) objArr[7], (RelativeLayout) objArr[6], (TextView) objArr[3], (DinTextView) objArr[12]);
        this.rootLayout = (LinearLayout) objArr[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view, so
        // a later lookup on that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first executeBindings.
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
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        return true;
    }

    // Maps view ids to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.Ya, 1);
        sparseIntArray.put(R.id.kc, 2);
        sparseIntArray.put(R.id.Oq, 3);
        sparseIntArray.put(R.id.G6, 4);
        sparseIntArray.put(R.id.M3, 5);
        sparseIntArray.put(R.id.gf, 6);
        sparseIntArray.put(R.id.ff, 7);
        sparseIntArray.put(R.id.Fe, 8);
        sparseIntArray.put(R.id.Ee, 9);
        sparseIntArray.put(R.id.Ge, 10);
        sparseIntArray.put(R.id.Qc, 11);
        sparseIntArray.put(R.id.dr, 12);
        sparseIntArray.put(R.id.U2, 13);
        sparseIntArray.put(R.id.Xb, 14);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written to; clearing the flag only ends the pending state that
            // invalidateAll started.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings instead of
        // running it here.
        requestRebind();
    }
}
