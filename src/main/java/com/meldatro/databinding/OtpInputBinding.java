/*
 * Binds a one-time-code input layout, a LinearLayout root with a title and a SkinOtpView, onto the
 * typed fields of OtpBinding. The constructor maps three slots, passes the code view and title to
 * the parent and keeps the root from slot 0 itself. It then attaches the binding to the root and
 * requests a bind that only clears mDirtyFlags, since no variables or observed fields exist.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.skinView.SkinOtpView;

public class OtpInputBinding extends OtpBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // otpTitle is slot 1 and otpView slot 2; slot 0 is the root, giving the size 3 passed to
        // mapBindings.
        VIEWS.put(R.id.otpTitle, 1);
        VIEWS.put(R.id.otpView, 2);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mainLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public OtpInputBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private OtpInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SkinOtpView, slot 2, is passed before the title in slot 1, following the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (SkinOtpView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
