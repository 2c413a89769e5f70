/*
 * Connects the views of a login form to the fields of LoginFormBinding5, with no data expressions
 * and no included layouts. The constructor maps the root and six views that have ids into a 7-slot
 * array, passes the typed slots up, keeps the root and requests a first rebind. mDirtyFlags only
 * records that a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

public class LoginBinding extends LoginFormBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include, so mapBindings gets null and only looks for the listed ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Ln, 2);
        sViewsWithIds.put(R.id.In, 3);
        sViewsWithIds.put(R.id.Ga, 4);
        sViewsWithIds.put(R.id.y1, 5);
        sViewsWithIds.put(R.id.P1, 6);
    }
    // views
    @NonNull
    private final LinearLayout mLayoutRoot;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can ignore every notification.
        // The superclass argument order (slots 1, 5, 6, 4, 3, 2) differs from slot order.
        super(bindingComponent, root, 0
            , (BaseBar) bindings[1], (CheckBox) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (PasswordView) bindings[3], (AccountView) bindings[2]);
        // Slot 0 is always the root handed to mapBindings. Its tag is cleared after mapping, and
        // setRootTag then records this binding on it.
        mLayoutRoot = (LinearLayout) bindings[0];
        mLayoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit. Setting it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
