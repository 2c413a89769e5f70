/*
 * Wires a LinearLayout-rooted password screen to PasswordBinding: a views.BaseBar, a TextView, a
 * views.FakeBoldTextView and two views.PasswordView fields. The constructor maps the tree into six
 * slots, passes five of them up and schedules one rebind. There are no included layouts, variables
 * or observed fields, so each binding pass only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class PasswordBinding2 extends PasswordBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Five ids fill slots 1 to 5; slot 0 is the root, which gives an array of six.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.p0, 1);
        viewsWithIds.put(R.id.Yj, 2);
        viewsWithIds.put(R.id.In, 3);
        viewsWithIds.put(R.id.Kn, 4);
        viewsWithIds.put(R.id.P2, 5);
    }
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public PasswordBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private PasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (views.FakeBoldTextView) bindings[2]
            , (views.PasswordView) bindings[3]
            , (views.PasswordView) bindings[4]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then stores this binding on
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit and means a full rebind is due.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
