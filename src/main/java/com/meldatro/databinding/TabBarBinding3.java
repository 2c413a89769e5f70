/*
 * Binds a layout rooted in a RelativeLayout to TabViewsBinding's seven view fields: five TabViews,
 * a FrameLayout and a LinearLayout. They are resolved once into an eight-slot array. No includes,
 * observable fields or variables are present. mDirtyFlags, guarded by this object's monitor,
 * tracks whether a bind is pending. invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TabBarBinding3 extends TabViewsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 1 to 7, and slot 0 is the root, so eight slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tj, 1);
        sViewsWithIds.put(R.id.b6, 2);
        sViewsWithIds.put(R.id.cd, 3);
        sViewsWithIds.put(R.id.Ya, 4);
        sViewsWithIds.put(R.id.b, 5);
        sViewsWithIds.put(R.id.Bb, 6);
        sViewsWithIds.put(R.id.Sa, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mRootView;

    public TabBarBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TabBarBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered. The superclass order starts with the TabView in
        // slot 5, then slot 2, and ends with the LinearLayout in slot 1.
        super(bindingComponent, root, 0
            , (views.TabView) bindings[5]
            , (views.TabView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (views.TabView) bindings[4]
            , (views.TabView) bindings[6]
            , (views.TabView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping marker. setRootTag then stores this binding on root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x1 here, and the first bind is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variableId is reported as set, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
