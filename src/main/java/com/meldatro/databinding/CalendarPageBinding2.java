/*
 * Binds a LinearLayout-rooted layout of 13 id-bearing views, among them a BaseBar, a
 * CalendarSelectView, two RecyclerViews and a SmartRefreshLayout, into CalendarPageBinding's
 * fields. The private constructor casts each slot of the array built by mapBindings and then
 * requests a first rebind. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.CalendarSelectView;
import views.DinTextView;

public class CalendarPageBinding2 extends CalendarPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public CalendarPageBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the 13 entries of sViewsWithIds at 1 to 13, so
        // adding an id to the table means raising this number.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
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

    private CalendarPageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.p1 maps to slot 12,
        // which is cast to CalendarSelectView and passed second. The 0 means no local fields are
        // observed, which is why onFieldChange returns false.
        super(component, root, 0, (BaseBar) bindings[1], (CalendarSelectView) bindings[12], (LinearLayout) bindings[2], (LinearLayout) bindings[9], (DinTextView) bindings[4], (View) bindings[13], (RecyclerView) bindings[8], (LinearLayout) bindings[10], (DinTextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[6], (RecyclerView) bindings[11], (SmartRefreshLayout) bindings[7]);
        // The -1 is replaced by 1 in invalidateAll below, which also schedules the first rebind.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Keys are view ids and values are slot indices; mapBindings places each view by this
        // table and the constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.s1, 2);
        sViewsWithIds.put(R.id.si, 3);
        sViewsWithIds.put(R.id.g5, 4);
        sViewsWithIds.put(R.id.Di, 5);
        sViewsWithIds.put(R.id.Ei, 6);
        sViewsWithIds.put(R.id.Yi, 7);
        sViewsWithIds.put(R.id.jg, 8);
        sViewsWithIds.put(R.id.W4, 9);
        sViewsWithIds.put(R.id.kh, 10);
        sViewsWithIds.put(R.id.Hi, 11);
        sViewsWithIds.put(R.id.p1, 12);
        sViewsWithIds.put(R.id.hb, 13);
    }
}
