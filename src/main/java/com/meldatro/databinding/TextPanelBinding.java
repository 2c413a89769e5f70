/*
 * Binds a layout whose root is a RelativeLayout into ProfileHeaderBinding, passing the root itself
 * as one of the parent's fields instead of keeping a separate root field. mapBindings fills a
 * 7-slot array: the root at 0 and six id-bearing views, an inner LinearLayout, an ImageView, a
 * TextView and three FakeBoldTextViews, at 1 to 6. mDirtyFlags alone records pending work, set by
 * invalidateAll and cleared by executeBindings.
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

import views.FakeBoldTextView;

public class TextPanelBinding extends ProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public TextPanelBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Seven slots, covering index 0 for the root and 1 to 6 from sViewsWithIds.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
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

    private TextPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[0] is the RelativeLayout root, passed third so the parent stores it as
        // contentLayout, which is why the tag is cleared through that field below.
        super(component, root, 0, (FakeBoldTextView) bindings[5], (FakeBoldTextView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[2], (FakeBoldTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // the root layout is owned by the parent binding
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nc, 1);
        sViewsWithIds.put(R.id.od, 2);
        sViewsWithIds.put(R.id.kc, 3);
        sViewsWithIds.put(R.id.xe, 4);
        sViewsWithIds.put(R.id.b2, 5);
        sViewsWithIds.put(R.id.K6, 6);
    }
}
