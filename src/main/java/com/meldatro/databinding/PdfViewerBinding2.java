/*
 * Binds a PDF viewer layout, handing the bar, the PDFView and the indicator found by id to the
 * superclass as typed fields, with no variables or observed fields. Construction maps a 4-slot
 * array and marks the binding dirty; executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.meldatro.R;

import views.BaseBar;
import views.CoolIndicator;

public class PdfViewerBinding2 extends PdfViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Md, 2);
        sViewsWithIds.put(R.id.Oe, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public PdfViewerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PdfViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which here matches slot order 1, 2, 3.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (PDFView) bindings[2], (CoolIndicator) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only; no view is touched.
            this.dirtyFlags = 0;
        }
    }
}
