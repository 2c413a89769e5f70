/*
 * Binds a FrameLayout-rooted layout with twelve identified children to the fields of
 * LinearStatsBinding. The public constructor has mapBindings place each view into a 13-slot array
 * by the slot in sViewsWithIds. The private constructor casts the slots for the superclass and
 * keeps the root as rootLayout. mDirtyFlags is the only mutable state and is read or written only
 * while holding this instance's lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class PanelMenuBinding extends LinearStatsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.quoteLevelRow, 1);
        sViewsWithIds.put(R.id.J8, 2);
        sViewsWithIds.put(R.id.Nl, 3);
        sViewsWithIds.put(R.id.ab, 4);
        sViewsWithIds.put(R.id.Za, 5);
        sViewsWithIds.put(R.id.cb, 6);
        sViewsWithIds.put(R.id.Q7, 7);
        sViewsWithIds.put(R.id.R7, 8);
        sViewsWithIds.put(R.id.Bg, 9);
        sViewsWithIds.put(R.id.gg, 10);
        sViewsWithIds.put(R.id.Na, 11);
        sViewsWithIds.put(R.id.Ol, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    public PanelMenuBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 13 slots: the root at 0 and the views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PanelMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the superclass constructor, not slot order. R.id.Q7 maps to 7, so
        // bindings[7] is first as a LinearLayout. R.id.quoteLevelRow maps to 1, so bindings[1] is
        // the fourth argument, also a LinearLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag used to locate the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this leaves mDirtyFlags at 1L and schedules a
        // rebind.
        invalidateAll();
    }

    /**
     * Zero means clean. The constructor leaves it at 1L.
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
        // Without observed fields, no change can make the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is accepted, and the value is never stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data is bound, so a rebind amounts to clearing this flag.
            mDirtyFlags = 0;
        }
    }
}
