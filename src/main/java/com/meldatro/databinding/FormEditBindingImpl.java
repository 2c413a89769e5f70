/*
 * Wraps an inflated layout as a data binding that has no variables and no expressions. The public
 * constructor collects 13 view slots through mapBindings, finding five views by id and the rest by
 * tag, and passes them in slot order to the base constructor. A single mDirtyFlags word, read and
 * written only under the object's own lock, records whether a rebind is pending. invalidateAll
 * sets it and schedules a rebind, and executeBindings only clears it because nothing is bound.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Binding for R.layout.e, with no variables and no expressions. Slot 0 is the root; the other
 * slots are the views tagged binding_N (or found by id), in the order of the base constructor.
 */
public class FormEditBindingImpl extends FormEditBinding {
    /**
     * Maps view ids to slots for views found by id rather than by tag; for example
     * R.id.submitButton maps to slot 11, which the private constructor casts to Button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editUp, 3);
        sViewsWithIds.put(R.id.editDown, 4);
        sViewsWithIds.put(R.id.editUpDay, 5);
        sViewsWithIds.put(R.id.editDownDay, 6);
        sViewsWithIds.put(R.id.submitButton, 11);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public FormEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots means slot 0 for the root plus twelve views, so the highest index read,
        // 12, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FormEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (views.BaseBar) bindings[1],
                (views.DinTextView) bindings[2],
                (views.DinEditText) bindings[3],
                (views.DinEditText) bindings[4],
                (views.DinEditText) bindings[5],
                (views.DinEditText) bindings[6],
                (views.DinTextView) bindings[7],
                (views.PingTextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (views.DinTextView) bindings[10],
                (android.widget.Button) bindings[11],
                (views.DinTextView) bindings[12]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            // A slot that mapBindings left null fails instanceof and is skipped.
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Must run after the loop, which also nulls the root's tag; in the other order the root
        // would lose its link to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero from construction or invalidateAll until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
