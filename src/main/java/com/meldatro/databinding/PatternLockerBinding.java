/*
 * Finds a BaseBar, a SkinPatternLockerView and two TextViews under a LinearLayout root in one walk
 * of the view tree and passes them to PatternLockBinding4. The slot for each id comes from the
 * table below. No data flows to the views; the dirty flag is only set and cleared.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PatternLockerBinding extends PatternLockBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Vj, 2);
        sViewsWithIds.put(com.meldatro.R.id.Fd, 3);
        sViewsWithIds.put(com.meldatro.R.id.wo, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PatternLockerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PatternLockerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the SkinPatternLockerView although it is the second argument; slot order
        // and parameter order differ.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.skinView.SkinPatternLockerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag read while mapping.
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

    /**
     * True from construction until executeBindings clears dirtyFlags.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Returns false, so no observed value triggers rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag under the lock is all a binding pass does.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
