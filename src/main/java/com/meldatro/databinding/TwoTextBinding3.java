/*
 * Binds a layout whose LinearLayout root holds two id'd views, passing them to TwoTextBinding2 as
 * TextViews, with no variables or observed fields. The public constructor maps the view tree into
 * a three-slot array. The private constructor casts and passes the slots up, keeps the root and
 * registers the binding. The dirty flag only tracks whether executeBindings still has to run.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TwoTextBinding3 extends TwoTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t1, 1);
        // t1 takes slot 1 and P2 slot 2. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.P2, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public TwoTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches argument order here: slot 1 is first and slot 2 is second.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag registers this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. executeBindings then resets it to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Returns true for any index and value, but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

}
