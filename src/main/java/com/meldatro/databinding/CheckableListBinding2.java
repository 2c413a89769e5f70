/*
 * Binds a layout whose root LinearLayout holds a check box, two text views and a RecyclerView, and
 * hands those views to CheckableListBinding. The layout has no variables or observed fields, so
 * the rebind cycle only tracks whether a first pass is still owed. invalidateAll sets one dirty
 * bit and schedules a pass, hasPendingBindings reports the bit, and executeBindings clears it
 * without touching any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class CheckableListBinding2 extends CheckableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is kept for the root,
        // so these ids take slots 1 to 4 and the array size passed below is 5.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.jg, 1);
        SPARSE_VIEWS.put(R.id.Cf, 2);
        SPARSE_VIEWS.put(R.id.P2, 3);
        SPARSE_VIEWS.put(R.id.A1, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CheckableListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views by slot. The private constructor then
        // casts each slot to the type the parent constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEWS));
    }
    private CheckableListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once mapping is over, so it is cleared.
        // setRootTag then links root back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones value the field starts with. That starting value
                // is set after super() returns but before this constructor calls invalidateAll, so
                // hasPendingBindings stays true until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read data here, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
