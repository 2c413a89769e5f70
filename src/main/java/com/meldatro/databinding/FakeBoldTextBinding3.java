/*
 * Binds a layout rooted in a LinearLayout by finding five views by id and handing them to
 * BoldTitleBinding2. The constructor maps the views, records this binding on the root and marks it
 * dirty, so one binding pass is scheduled. That pass only clears the dirty flag, because no
 * variable or observed field feeds any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public class FakeBoldTextBinding3 extends BoldTitleBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 0 of the bindings array is the root, so the five ids take indices 1 to 5 and
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bold_title, 1);
        sViewsWithIds.put(R.id.bold_item_label, 2);
        sViewsWithIds.put(R.id.bold_item_value, 3);
        sViewsWithIds.put(R.id.bold_item_detail, 4);
        sViewsWithIds.put(R.id.bold_item_note, 5);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRoot;

    public FakeBoldTextBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FakeBoldTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not index order: the first is index 4
        // (bold_item_detail) and the last is index 1, cast to FakeBoldTextView. A view of another
        // type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (FakeBoldTextView) bindings[1]);
        // The -1 is overwritten a few lines later when invalidateAll sets the flag to 1 and
        // requests the first binding pass.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root view's tag, after which setRootTag stores this binding on root so a
        // later lookup of that view finds it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings resets it.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
