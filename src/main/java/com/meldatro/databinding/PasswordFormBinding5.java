/*
 * Binds a LinearLayout root and seven id-matched child views into the parent binding, with no
 * expressions of its own. The views are cast to a BaseBar, two TextViews, an AccountView and three
 * PasswordViews. mapBindings fills an 8-slot array. dirtyFlags, guarded by this, records whether a
 * rebind is pending between invalidateAll and executeBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class PasswordFormBinding5 extends PasswordFormBinding4 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The ids take slots 1 to 7; with the root at 0, the count passed to mapBindings is 8.
        VIEWS_WITH_IDS.put(R.id.p0, 1);
        VIEWS_WITH_IDS.put(R.id.Ln, 2);
        VIEWS_WITH_IDS.put(R.id.Dp, 3);
        VIEWS_WITH_IDS.put(R.id.Xo, 4);
        VIEWS_WITH_IDS.put(R.id.Yo, 5);
        VIEWS_WITH_IDS.put(R.id.P2, 6);
        VIEWS_WITH_IDS.put(R.id.a6, 7);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * The value -1, with all bits set, marks the binding as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public PasswordFormBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PasswordFormBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // The three PasswordView arguments come from slots 4, 5 and 3, in that order. This matches
        // the parent constructor's parameter order, not the id order.
        super(bindingComponent, root, 0,
                (views.BaseBar) bindingManager[1],
                (android.widget.TextView) bindingManager[6],
                (android.widget.TextView) bindingManager[7],
                (views.AccountView) bindingManager[2],
                (views.PasswordView) bindingManager[4],
                (views.PasswordView) bindingManager[5],
                (views.PasswordView) bindingManager[3]);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        // Clears the root's mapping tag; setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
