/*
 * Binds a layout of a LinearLayout root and three id'd views, passing all four up to
 * ThreeTextLinearBinding, with no variables or observed fields. The public constructor maps the
 * tree into a four-slot array. The private constructor hands the slots up, including the root, and
 * registers the binding. The dirty flag stays nonzero until executeBindings runs.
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

public class ThreeTextLayoutBinding extends ThreeTextLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j, 1);
        sViewsWithIds.put(R.id.f, 2);
        // Ids take slots 1 to 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.c, 3);
    }

    private long dirtyFlags = -1;
    public ThreeTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views go up in slot order 3, 2, 1, so the view with id c is the first argument.
        // The root from slot 0 is the last argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // linearLayout1 is the superclass field filled from slot 0, so this clears the root's tag.
        // Unlike the sibling bindings, this class keeps no root field of its own.
        this.linearLayout1.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
