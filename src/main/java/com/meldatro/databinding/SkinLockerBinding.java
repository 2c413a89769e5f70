/*
 * Binds a LinearLayout-rooted layout containing a BaseBar, a SkinPatternIndicatorView, a
 * SkinPatternLockerView and two TextViews into PatternLockBinding3's fields. mapBindings fills a
 * 6-slot array from the static id table, the private constructor casts and forwards those views,
 * and the binding then requests its first rebind. Nothing is stored from setVariable and no field
 * is observed, so only mDirtyFlags changes over the binding's life.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.skinView.SkinPatternIndicatorView;
import views.skinView.SkinPatternLockerView;

public class SkinLockerBinding extends PatternLockBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public SkinLockerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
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
        // Returns false because the 0 passed to super registers no observed fields, so no property
        // change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private SkinLockerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 (R.id.Fd) is the SkinPatternLockerView and goes third, ahead of slot 3's
        // TextView, matching the parent's parameter order.
        super(component, root, 0, (BaseBar) bindings[1], (SkinPatternIndicatorView) bindings[2], (SkinPatternLockerView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Ed, 2);
        sViewsWithIds.put(R.id.Vj, 3);
        sViewsWithIds.put(R.id.Fd, 4);
        sViewsWithIds.put(R.id.wo, 5);
    }
}
