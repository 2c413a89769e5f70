/*
 * Resolves seven identified views under a RelativeLayout root with one mapBindings call and gives
 * them, cast to ImageView or TextView, to IconTextBinding3. Each table entry sets the array slot a
 * view is written to. The private constructor reads the slots in the parent's parameter order.
 * Beyond tracking a dirty flag, nothing is bound here.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding5 extends IconTextBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.meldatro.R.id.Wc, 1);
        sViewsWithIds.put(com.meldatro.R.id.Km, 2);
        sViewsWithIds.put(com.meldatro.R.id.Aj, 3);
        sViewsWithIds.put(com.meldatro.R.id.c6, 4);
        sViewsWithIds.put(com.meldatro.R.id.Sk, 5);
        sViewsWithIds.put(com.meldatro.R.id.Tk, 6);
        sViewsWithIds.put(com.meldatro.R.id.P2, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public IconTextBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven listed ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IconTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 7 and the second slot 4; changing the table without changing
        // these indexes would hand a view to the wrong parameter or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a pass.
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

    /**
     * Any variable id is reported as set, yet nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears dirtyFlags under the lock; no view is written.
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
