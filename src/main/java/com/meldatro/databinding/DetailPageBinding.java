/*
 * Maps a twelve-view detail page, whose root is a SmartRefreshLayout, onto the typed fields of
 * ImageHeaderRefreshBinding. mapBindings fills a twelve-slot array keyed by the VIEWS table, and
 * the constructor passes each slot to the parent in the parent's parameter order, which differs
 * from slot order. With no variables or observed fields, a rebind only clears mDirtyFlags, after
 * which hasPendingBindings reports false.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class DetailPageBinding extends ImageHeaderRefreshBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Each number is the slot mapBindings puts that view into; slot 0 is the root, so the
        // eleven ids fill slots 1 to 11 and the array size passed below is 12.
        VIEWS.put(R.id.appBarLayout, 1);
        VIEWS.put(R.id.headerName, 2);
        VIEWS.put(R.id.headerDesc, 3);
        VIEWS.put(R.id.countText, 4);
        VIEWS.put(R.id.countFrame, 5);
        VIEWS.put(R.id.countLabel, 6);
        VIEWS.put(R.id.avatarImage, 7);
        VIEWS.put(R.id.contentFrame, 8);
        VIEWS.put(R.id.bottomText, 9);
        VIEWS.put(R.id.bottomIcon, 10);
        VIEWS.put(R.id.listRecycler, 11);
    }

    private long mDirtyFlags = -1;

    public DetailPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
    }

    private DetailPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, not slot order: avatarImage, slot 7,
        // goes first, while bindings[0], the root refresh layout, is ninth. The 0 is the count of
        // observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[11]
            , (FrameLayout) bindings[8]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            );
        // refreshLayout is the parent's field holding bindings[0], so this clears the root's tag
        // and can only run after super has assigned it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the initial -1 or an invalidateAll has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as needing no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
