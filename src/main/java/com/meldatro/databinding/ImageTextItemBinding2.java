/*
 * Binds a RelativeLayout row holding one text view and one image view to the fields of
 * IconTextBinding4, with no variables. The only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ImageTextItemBinding2 extends IconTextBinding4 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // item_text takes slot 1 and item_image slot 2, and the root takes slot 0, which gives the
        // count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_text, 1);
        sViewsWithIds.put(R.id.item_image, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ImageTextItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ImageTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image (slot 2) before the text (slot 1), so the order here must
        // match its parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a RelativeLayout for this cast to succeed. Its tag is cleared, then
        // setRootTag records this binding on the root.
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // The flag goes from -1 to 0x1 and a pass is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
            // Nothing is observed, so this never marks the binding dirty.
            return false;
    }

}
