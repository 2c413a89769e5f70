/*
 * Binds a form row whose root LinearLayout holds four text views, an EditText and a ProgressBar,
 * and passes them to FormProgressBinding. The layout declares nothing to observe. The dirty flag
 * only marks that the first pass is owed: invalidateAll sets it, a requested rebind runs
 * executeBindings, and that clears it without touching any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FormItemBinding extends FormProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Six ids fill slots 1 to 6 and slot 0 is the root, giving the array size of 7 used below.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.b, 1);
        SPARSE_VIEWS.put(R.id.o5, 2);
        SPARSE_VIEWS.put(R.id.sh, 3);
        SPARSE_VIEWS.put(R.id.Oe, 4);
        SPARSE_VIEWS.put(R.id.t1, 5);
        SPARSE_VIEWS.put(R.id.P2, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FormItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root fills all seven slots. The private constructor then casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_VIEWS));
    }
    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in argument order, not slot order. For example, slot 2 is the
        // EditText, passed fourth, and slot 4 is the ProgressBar, passed fifth. A wrong cast fails
        // at construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            );
        // The root slot is not passed to the parent; it is kept here only to clear its tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 overwrites the all-ones starting value, so one pass is still reported as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
