/*
 * A concrete binding that maps one id-mapped view, content_text, plus a view cast to ScrollView,
 * and hands the text view to SingleTextBinding2. It declares no variables and observes no fields,
 * so its rebind cycle only sets and clears dirtyFlags under this object's lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ScrollContentBinding extends SingleTextBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.content_text, 1);
    }

    private long dirtyFlags = -1L;

    /**
     * Filled from slot 0 of the mapped array, which viewsWithIds does not list. It is kept
     * privately here because the superclass constructor is given only the text view.
     */
    @androidx.annotation.NonNull
    private final ScrollView scrollView;

    public ScrollContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array length of 2 gives slot 0 for the ScrollView and slot 1 for content_text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ScrollContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        scrollView = (ScrollView) bindings[0];
        // Clears the mapping tag on the ScrollView before setRootTag ties the root view to this
        // binding.
        scrollView.setTag(null);
        ScrollContentBinding.this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (ScrollContentBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (ScrollContentBinding.this) {
            // Nothing is written to any view. Setting the flag to 0 only ends the pending state
            // that hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (ScrollContentBinding.this) {
            dirtyFlags = 1;
        }
        // The rebind is requested outside the lock. executeBindings later takes the same lock to
        // clear the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects exist, because the superclass was given a local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object object) {
        // Reports any variable as handled while ignoring its value.
        return true;
    }
}
