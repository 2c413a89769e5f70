/*
 * Resolves the nine views found by id in an account form layout, rooted in a LinearLayout, into
 * AccountFormBinding's fields, with no variables or included layouts to bind. The ten-slot array
 * from mapBindings holds the root at slot 0 and the views at slots 1 to 9. The private constructor
 * reorders them into the superclass parameter order. Only one dirty flag exists: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 帐号密码
 */
public class PasswordLoginBinding2 extends AccountFormBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Ln, 2);
        sViewsWithIds.put(com.meldatro.R.id.R4, 3);
        sViewsWithIds.put(com.meldatro.R.id.N7, 4);
        sViewsWithIds.put(com.meldatro.R.id.Jn, 5);
        sViewsWithIds.put(com.meldatro.R.id.Kn, 6);
        sViewsWithIds.put(com.meldatro.R.id.Q4, 7);
        sViewsWithIds.put(com.meldatro.R.id.P2, 8);
        sViewsWithIds.put(com.meldatro.R.id.nf, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public PasswordLoginBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PasswordLoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass, so slot 8 (a TextView) comes second and slot 7 (an
        // EditText) third. The PasswordView slots 5 and 6 share a type, so swapping them would
        // compile and run but bind each field to the other view.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[9]
            , (views.PasswordView) bindings[5]
            , (views.PasswordView) bindings[6]
            , (views.PhoneView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the work; in the meantime, the flag set above is what makes
        // hasPendingBindings return true.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
