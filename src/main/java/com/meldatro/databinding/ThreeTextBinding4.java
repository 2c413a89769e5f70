/*
 * Binds a LinearLayout holding a title, a subtitle and a detail text to the fields of
 * ThreeTextBinding3, with no variables. A dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads is the only state.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ThreeTextBinding4 extends ThreeTextBinding3 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the root's slot 0, so mapBindings is given a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ThreeTextBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ThreeTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order: detail (3), subtitle (2), then
        // title (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout; its tag is cleared, then setRootTag records this
        // binding on it.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Changes the flag from -1 to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the flag to 0; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any id, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
            // Nothing is observed, so this returns false for every change.
            return false;
    }

}
