/*
 * Binds a settings layout with a bar, a skin switch button and rows of text, image and layout
 * views, handing each to the superclass as a typed field. Nothing is bound from variables or
 * observed fields: construction maps a 10-slot array and marks the binding dirty, and
 * executeBindings only clears dirtyFlags, the state that hasPendingBindings reports.
 */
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
import views.skinView.SkinSwitchButton;

public class SettingsBinding extends SwitchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.uo, 2);
        sViewsWithIds.put(R.id.to, 3);
        sViewsWithIds.put(R.id.so, 4);
        sViewsWithIds.put(R.id.Bc, 5);
        sViewsWithIds.put(R.id.Ac, 6);
        sViewsWithIds.put(R.id.zc, 7);
        sViewsWithIds.put(R.id.cj, 8);
        sViewsWithIds.put(R.id.X0, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at start, so a pass is reported pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: the switch from slot 9 is second, and the LinearLayout
        // from slot 2 is last.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (SkinSwitchButton) bindings[9],
                (TextView) bindings[7], (ImageView) bindings[6], (RelativeLayout) bindings[5],
                (FrameLayout) bindings[8], (TextView) bindings[4], (ImageView) bindings[3],
                (LinearLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so the requested pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; no view changes.
            this.dirtyFlags = 0;
        }
    }
}
