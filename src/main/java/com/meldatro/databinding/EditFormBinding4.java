/*
 * Concrete binding for an edit form layout. The constructor maps the view tree into a seven-slot
 * array and hands the heading, footer texts, input, progress bar and note views to
 * LoadingEditBinding. The layout declares no variables or observable fields. As a result,
 * dirtyFlags only records whether invalidateAll has run since the last executeBindings, and no
 * view is ever updated from data.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class EditFormBinding4 extends LoadingEditBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
     * LinearLayout, so ids start at 1, and the largest slot, 6, fixes the array size of 7 passed
     * below.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.edit_heading, 1);
        viewsWithIds.put(R.id.edit_input, 2);
        viewsWithIds.put(R.id.edit_note, 3);
        viewsWithIds.put(R.id.edit_progress, 4);
        viewsWithIds.put(R.id.footer_start_text, 5);
        viewsWithIds.put(R.id.footer_end_text, 6);
    }

    @Override
    protected void executeBindings() {
        // Uses the same instance lock as invalidateAll and hasPendingBindings, so each sees a
        // consistent flag value.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every variable as accepted while storing nothing, since this layout has nothing
        // to receive it.
        return true;
    }

    public EditFormBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private EditFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Slots are reordered to match the parent constructor. For example, slot 1 (edit_heading)
        // goes first while slot 2 (edit_input) goes fourth; a view of another class at any id
        // would fail its cast.
        super(bindingComponent, root, 0,  (TextView) boundObjects[1],  (TextView) boundObjects[5],  (TextView) boundObjects[6],  (EditText) boundObjects[2],  (ProgressBar) boundObjects[4],  (TextView) boundObjects[3] );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) boundObjects[0];
        // Clears the binding tag that mapBindings read from the root; setRootTag then stores this
        // binding on root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // the first executeBindings. The -1 set above is overwritten here with 1.
        invalidateAll();
    }
}
