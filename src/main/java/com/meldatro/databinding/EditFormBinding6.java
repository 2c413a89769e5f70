/*
 * Wires a LinearLayout-rooted form to EditFormBinding5: text views, image views, a RelativeLayout,
 * an EditText and the binding of an included header layout. Construction maps the tree into
 * fifteen slots, casts slots 1 to 14 for the superclass, registers the header and marks everything
 * dirty. Later calls forward to the header wherever it takes part. The class's own state is a pair
 * of dirty bits, and no variables are bound.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class EditFormBinding6 extends EditFormBinding5  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 holds the binding of base_head, which the root at slot 0 includes from
        // R.layout.q1.
        includedLayouts.setIncludes(0
                , new String[]{"base_head"}
                , new int[]{1}
                , new int[]{R.layout.q1});
        // Thirteen ids fill slots 2 to 14; the array size of 15 in the constructor must stay one
        // past the highest slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.e, 2);
        viewsWithIds.put(R.id.b, 3);
        viewsWithIds.put(R.id.t, 4);
        viewsWithIds.put(R.id.j0, 5);
        viewsWithIds.put(R.id.i0, 6);
        viewsWithIds.put(R.id.k0, 7);
        viewsWithIds.put(R.id.j1, 8);
        viewsWithIds.put(R.id.N4, 9);
        viewsWithIds.put(R.id.D, 10);
        viewsWithIds.put(R.id.Vo, 11);
        viewsWithIds.put(R.id.gj, 12);
        viewsWithIds.put(R.id.Wh, 13);
        viewsWithIds.put(R.id.bk, 14);
    }
    /**
     * 0x1 is set when the header changes, and 0x2 asks for a full rebind.
     */
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout5;

    public EditFormBinding6(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    private EditFormBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (R.id.b) comes
        // first as a TextView and slot 2 (R.id.e) second as an ImageView. A view whose class
        // differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (BackStatusBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );

        // Without this link, the header's changes would not reach onFieldChange.
        setContainedBinding(header);

        this.rootLayout5 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit and invalidates the header too, so both redo their
            // bindings.
            dirtyFlags = 0x2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as pending here even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the header observes under the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseHeadChanged(BackStatusBinding BaseHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Flags are cleared under the lock before the header runs, so a change reported during the
        // header's pass sets a fresh bit.
        ViewDataBinding.executeBindingsOn(header);
    }
}
