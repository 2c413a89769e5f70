/*
 * Finds the views of one layout once, passes them to its parent binding class and afterwards only
 * tracks whether a rebind is pending. The layout has no variables and no observable fields, so a
 * rebind only clears the dirty state. Both the flag update and the pending check hold the object's
 * monitor, which lets any thread ask for a rebind or query it.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class CircleProgressItemBinding extends CircleProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();
    static {
        sparseViewIds.put(R.id.Yj, 1);
        sparseViewIds.put(R.id.Ne, 2);
        sparseViewIds.put(R.id.Me, 3);
        sparseViewIds.put(R.id.Le, 4);
        sparseViewIds.put(R.id.Vj, 5);
        sparseViewIds.put(R.id.D2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CircleProgressItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one more than the highest slot, 6, so the six mapped views and the root at
        // slot 0 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sparseViewIds));
    }
    private CircleProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order, so slot 6 comes
        // first. A cast fails at construction if the layout holds another view type at that slot.
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (views.DinTextView) bindings[4]
            , (views.CircleProgressView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and schedules the first rebind.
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
