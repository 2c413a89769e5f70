/*
 * Finds the views of one layout once and passes them to the parent binding class, including a
 * check box and a custom bold text view. After construction the binding only records whether a
 * rebind is pending. It binds no variables and observes no fields, so executing bindings just
 * resets that record under the object's lock.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FakeBoldItemBinding extends CheckItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();
    static {
        sparseViewIds.put(R.id.i4, 1);
        sparseViewIds.put(R.id.F5, 2);
        sparseViewIds.put(R.id.t1, 3);
        sparseViewIds.put(R.id.P2, 4);
        sparseViewIds.put(R.id.nf, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FakeBoldItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the highest slot, 5, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
    }
    private FakeBoldItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order: 3, 4, 1, 2 and then 5. A
        // mismatched view type fails at the cast while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (views.FakeBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Starts the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
