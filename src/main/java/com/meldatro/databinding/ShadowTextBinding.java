/*
 * Binds a layout whose root is a ShadowLinearLayout holding four DinTextView values to the fields
 * of FourDinTextBinding, with no variables. A dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads is its only state.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ShadowTextBinding extends FourDinTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4 and the root takes slot 0, hence the count of 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_first_value, 1);
        sViewsWithIds.put(R.id.shadow_second_value, 2);
        sViewsWithIds.put(R.id.shadow_third_value, 3);
        sViewsWithIds.put(R.id.shadow_fourth_value, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final views.ShadowLinearLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ShadowTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ShadowTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants slots 4, 2, 3 and 1 in that order, so reordering its parameters
        // means reordering these arguments.
        super(bindingComponent, root, 0
            , (views.DinTextView) bindings[4]
            , (views.DinTextView) bindings[2]
            , (views.DinTextView) bindings[3]
            , (views.DinTextView) bindings[1]
            );
        // The layout root must be a ShadowLinearLayout, or this cast throws ClassCastException.
        // Its tag is cleared before setRootTag records this binding.
        this.mRootView = (views.ShadowLinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag to 0.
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
        // Every id is accepted and reported as set; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
            // No fields are observed, so this always returns false.
            return false;
    }

}
