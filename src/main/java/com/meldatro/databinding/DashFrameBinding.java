/*
 * Binds a FrameLayout-rooted view tree to the view fields declared by DashTextBinding. The static
 * table maps three view ids to slots 1 to 3. The public constructor has the base class collect
 * those views into an array, and the private constructor casts each slot and hands it to the
 * superclass. No variables or observed fields exist, so the only state is mDirtyFlags:
 * construction marks it dirty and executeBindings clears it, both under the object's own lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DashView;

public class DashFrameBinding extends DashTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.z3, 2);
        sViewsWithIds.put(R.id.Tl, 3);
    }

    public DashFrameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        // The array size 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DashFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 becomes the
        // DashView, and slots 1 and 3 become the two TextViews.
        super(bindingComponent, root, 0
                , (DashView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
