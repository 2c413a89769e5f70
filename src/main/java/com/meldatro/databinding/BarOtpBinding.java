/*
 * Connects an inflated five-slot layout to the views its superclass holds, and tracks pending
 * rebinds. mapBindings walks the root view and places each view with an id from sViewsWithIds into
 * its slot, with the root LinearLayout in slot 0. The private constructor casts slots 1 to 4 for
 * the superclass, tags the root with this binding and calls invalidateAll, which sets dirtyFlags
 * and schedules executeBindings. That method only clears the flags, and setVariable reports
 * success for any variable id.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class BarOtpBinding extends OtpBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yj, 2);
        sViewsWithIds.put(R.id.Sk, 3);
        sViewsWithIds.put(R.id.Rd, 4);
    }

    public BarOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BarOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, not slot order: slot 4 goes second and slot 2 third.
        // Changing a view's type in the layout makes its cast here throw.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.skinView.SkinOtpView) bindings[4]
            , (views.FakeBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
