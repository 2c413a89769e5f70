/*
 * Binds a registration form with a BaseBar, a FakeBoldTextView, two EditTexts, two ImageViews, two
 * CheckBoxes and a TextView, for RegisterFormBinding. mapBindings fills 10 slots, with the root at
 * 0 and the identified views at 1 to 9. The constructor passes them in the superclass's order. No
 * variables or observed fields are bound, so the dirty flag only signals that the first pass,
 * scheduled by the constructor, has not run yet.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.FakeBoldTextView;

public class RegisterFormBinding2 extends RegisterFormBinding {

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
        // Slots 3 to 5 and 6 to 8 hold the same kinds in the same order (EditText, ImageView,
        // CheckBox), as the casts in the constructor show.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yj, 2);
        sViewsWithIds.put(R.id.sc, 3);
        sViewsWithIds.put(R.id.x2, 4);
        sViewsWithIds.put(R.id.B1, 5);
        sViewsWithIds.put(R.id.tc, 6);
        sViewsWithIds.put(R.id.y2, 7);
        sViewsWithIds.put(R.id.C1, 8);
        sViewsWithIds.put(R.id.S5, 9);
    }

    // values
    private long mDirtyFlags = -1L;

    public RegisterFormBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RegisterFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by kind: both CheckBoxes (slots 5 and 8), then both ImageViews (4
        // and 7), then the TextView (9), then both EditTexts (3 and 6).
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[9]
                , (EditText) bindings[3]
                , (EditText) bindings[6]
                , (FakeBoldTextView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Sets bit 0x1 and requests the first pass.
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
            // The pass only resets the flag, since no expression is bound.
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
