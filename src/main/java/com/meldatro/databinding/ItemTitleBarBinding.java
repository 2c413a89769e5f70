/*
 * Binds a LinearLayout-rooted layout whose seven id-bearing views, a BaseBar plus RelativeLayouts,
 * an ImageView and TextViews, fill slots 1 to 7 of an 8-slot array. The private constructor casts
 * them into ToolbarBinding's fields, clears the root tag, attaches itself to the root and requests
 * an initial rebind. There are no expressions to evaluate, so executeBindings only resets
 * mDirtyFlags.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ItemTitleBarBinding extends ToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public ItemTitleBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eight slots: the root plus the seven table entries.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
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

    private ItemTitleBarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Parent parameters are in field order, so slots are passed out of sequence: R.id.b maps
        // to slot 5 and becomes the first argument, while R.id.p0 at slot 1 is the BaseBar passed
        // fifth.
        super(component, root, 0, (TextView) bindings[5], (RelativeLayout) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (BaseBar) bindings[1], (TextView) bindings[7], (RelativeLayout) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Indices start at 1 because mapBindings reserves slot 0 for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Y, 2);
        sViewsWithIds.put(R.id.X, 3);
        sViewsWithIds.put(R.id.g, 4);
        sViewsWithIds.put(R.id.b, 5);
        sViewsWithIds.put(R.id.vh, 6);
        sViewsWithIds.put(R.id.th, 7);
    }
}
