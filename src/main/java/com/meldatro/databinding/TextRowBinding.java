/*
 * Binds a text row layout by mapping its heading, body text and two footer texts, all inside a
 * LinearLayout, into five slots and handing them to TextGridBinding2. Without variables or
 * observable fields, invalidateAll sets the dirty flag and schedules a rebind. executeBindings
 * clears the flag, and hasPendingBindings reports it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TextRowBinding extends TextGridBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * row_heading, row_text and the two footer texts take slots 1 to 4; the root takes slot 0,
     * hence the size 5 below.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.row_heading, 1);
        viewsWithIds.put(R.id.row_text, 2);
        viewsWithIds.put(R.id.footer_start_text, 3);
        viewsWithIds.put(R.id.footer_end_text, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // No observable fields are registered, so change notifications never mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    public TextRowBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Order is the reverse of slot order: the footers in slots 3 and 4 come first, then
        // row_text (2) and row_heading (1).
        super(bindingComponent, root, 0,  (TextView) boundObjects[3],  (TextView) boundObjects[4],  (TextView) boundObjects[2],  (TextView) boundObjects[1] );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) boundObjects[0];
        // Clears the root's binding tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 1 and schedules the first rebind.
        invalidateAll();
    }
}
