/*
 * Binds a login form with a BaseBar, account and password views, a CheckBox and two TextViews, for
 * LoginFormBinding3. mapBindings fills 7 slots, with the root at 0 and the six identified views at
 * 1 to 6. The constructor casts them in the superclass's order before invalidating once. There are
 * no variables or observed fields, so the dirty flag only records that the first pass is still
 * pending.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.AccountView;
import views.BaseBar;
import views.PasswordView;

public class LoginFormBinding4 extends LoginFormBinding3 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots chosen here fix the casts. Slot 2 must hold an AccountView and slot 3 a
        // PasswordView, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Ln, 2);
        sViewsWithIds.put(R.id.In, 3);
        sViewsWithIds.put(R.id.Ga, 4);
        sViewsWithIds.put(R.id.y1, 5);
        sViewsWithIds.put(R.id.P1, 6);
    }

    // values
    private long mDirtyFlags = -1L;

    public LoginFormBinding4(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, since nothing is observed.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (CheckBox) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (PasswordView) bindings[3]
                , (AccountView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the tag used to locate the root while mapping.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does, as no expression is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
