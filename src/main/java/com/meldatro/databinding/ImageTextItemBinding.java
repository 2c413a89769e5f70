/*
 * Finds seventeen views of one layout and passes them to the parent binding class. Those views are
 * image views, plain text views, custom text views and a frame layout. The layout has no variables
 * or observed fields, so the binding's only state is a dirty flag guarded by the object's lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ImageTextItemBinding extends ImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();
    static {
        sparseViewIds.put(R.id.Sk, 1);
        sparseViewIds.put(R.id.vj, 2);
        sparseViewIds.put(R.id.pe, 3);
        sparseViewIds.put(R.id.le, 4);
        sparseViewIds.put(R.id.me, 5);
        sparseViewIds.put(R.id.ge, 6);
        sparseViewIds.put(R.id.ie, 7);
        sparseViewIds.put(R.id.he, 8);
        sparseViewIds.put(R.id.fe, 9);
        sparseViewIds.put(R.id.ee, 10);
        sparseViewIds.put(R.id.Xm, 11);
        sparseViewIds.put(R.id.ke, 12);
        sparseViewIds.put(R.id.je, 13);
        sparseViewIds.put(R.id.oe, 14);
        sparseViewIds.put(R.id.ne, 15);
        sparseViewIds.put(R.id.Ym, 16);
        sparseViewIds.put(R.id.R, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ImageTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 equals the highest slot, 17, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, sparseViewIds));
    }
    private ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's order, which is unrelated to slot order:
        // slot 17, an image view, comes first and slot 1 comes fifteenth. Reordering ids in the
        // map requires moving the matching casts, or a view of the wrong type fails at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (views.DinTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (views.DinTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (views.DinTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (views.DinTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (views.DinTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (views.DinTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag from the root layout; setRootTag then attaches this binding to the same
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and requests a rebind, so a freshly built binding always reports
        // pending work once.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so the
        // result matches the latest write.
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
