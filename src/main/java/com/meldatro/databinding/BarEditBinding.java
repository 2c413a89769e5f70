/*
 * Connects an inflated layout to its views and tracks whether a rebind is pending. The public
 * constructor has ViewDataBinding.mapBindings walk the root view into a three-slot array: slot 0
 * is the root LinearLayout, and slots 1 and 2 are the views keyed in sViewsWithIds. The private
 * constructor casts those slots and passes them to the superclass. invalidateAll sets dirtyFlags
 * and executeBindings clears it, both under the instance lock; executeBindings updates no views
 * because the layout binds no variables.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class BarEditBinding extends InputBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills, so the slot count passed
        // to mapBindings (3) is one past the highest slot used here.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.y4, 2);
    }

    public BarEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BarEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Slot 0 is always the root view, which is not listed in sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
