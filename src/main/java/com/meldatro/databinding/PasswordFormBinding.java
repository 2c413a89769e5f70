/*
 * Binds a password form with a BaseBar, a FakeBoldTextView, a PasswordView and two TextViews, for
 * PasswordLoginBinding. mapBindings fills 6 slots, with the root at 0 and the identified views at
 * 1 to 5. The constructor casts them in the superclass's order, clears the root's tag, registers
 * itself on the root and invalidates. No variables or observed fields exist, so executeBindings
 * only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.FakeBoldTextView;
import views.PasswordView;

public class PasswordFormBinding extends PasswordLoginBinding {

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
        // Slot 5 (R.id.Se) is passed second and slot 4 (R.id.wo) last. These numbers and the
        // constructor casts must change together.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yj, 2);
        sViewsWithIds.put(R.id.In, 3);
        sViewsWithIds.put(R.id.wo, 4);
        sViewsWithIds.put(R.id.Se, 5);
    }

    // values
    private long mDirtyFlags = -1L;

    public PasswordFormBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (TextView) bindings[5]
                , (FakeBoldTextView) bindings[2]
                , (PasswordView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the scheduled pass runs.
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
            // Clearing the flag is the whole pass, since no expression is bound.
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
