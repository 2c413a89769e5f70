/*
 * Wraps a LinearLayout root whose four child views are looked up by id, cast, and passed to the
 * parent binding, with no data expressions to evaluate. mapBindings fills a 5-slot array (the root
 * plus four ids). invalidateAll, hasPendingBindings and executeBindings share one dirtyFlags
 * field, guarded by synchronizing on this.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class EmailAccountBinding2 extends EmailAccountBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These slot numbers are the indexes the private constructor reads; for example, R.id.P2
        // lands in slot 4 and becomes the TextView argument.
        VIEWS_WITH_IDS.put(R.id.p0, 1);
        VIEWS_WITH_IDS.put(R.id.Ln, 2);
        VIEWS_WITH_IDS.put(R.id.Dn, 3);
        VIEWS_WITH_IDS.put(R.id.P2, 4);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * The value -1 keeps hasPendingBindings true until the first executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public EmailAccountBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmailAccountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // Argument order follows the parent constructor, not slot order: slot 3 is cast to
        // EmailView and slot 2 to AccountView.
        super(bindingComponent, root, 0,
                (views.BaseBar) bindingManager[1],
                (android.widget.TextView) bindingManager[4],
                (views.EmailView) bindingManager[3],
                (views.AccountView) bindingManager[2]);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        // Removes the tag that mapBindings read, before setRootTag registers this binding on the
        // root.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
