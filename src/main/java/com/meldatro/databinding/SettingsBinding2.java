/*
 * Binds a LinearLayout-rooted layout of 15 id-bearing views, mostly RelativeLayout rows with
 * TextView and DinTextView labels under a BaseBar, into HomeHeaderBinding's fields. mapBindings
 * fills a 16-slot array in the order given by the static id table, and the private constructor
 * casts each slot to the type HomeHeaderBinding expects. mDirtyFlags starts dirty and is cleared
 * by executeBindings, which is the only work a rebind does.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;

public class SettingsBinding2 extends HomeHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public SettingsBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Sixteen slots: root at 0 and table entries at 1 to 15, and 15 is the largest index the
        // constructor reads.
        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private SettingsBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order; for instance slot 11 (R.id.n1) is
        // the second argument and slot 2 (R.id.Jr) the last. A cast throws ClassCastException if
        // the view type at a slot changes in the layout.
        super(component, root, 0, (BaseBar) bindings[1], (RelativeLayout) bindings[11], (DinTextView) bindings[12], (RelativeLayout) bindings[10], (RelativeLayout) bindings[13], (TextView) bindings[3], (RelativeLayout) bindings[14], (TextView) bindings[15], (RelativeLayout) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Each key is a view id and each value its slot; two ids sharing a slot, or a slot above
        // 15, would break the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Jr, 2);
        sViewsWithIds.put(R.id.B9, 3);
        sViewsWithIds.put(R.id.vq, 4);
        sViewsWithIds.put(R.id.wq, 5);
        sViewsWithIds.put(R.id.fh, 6);
        sViewsWithIds.put(R.id.Fc, 7);
        sViewsWithIds.put(R.id.Gc, 8);
        sViewsWithIds.put(R.id.Pe, 9);
        sViewsWithIds.put(R.id.X3, 10);
        sViewsWithIds.put(R.id.n1, 11);
        sViewsWithIds.put(R.id.o1, 12);
        sViewsWithIds.put(R.id.i7, 13);
        sViewsWithIds.put(R.id.Ha, 14);
        sViewsWithIds.put(R.id.Ia, 15);
    }
}
