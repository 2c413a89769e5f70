/*
 * Binds an item info layout whose RelativeLayout root holds an image and three text views, passing
 * them to ImageTextBinding in that class's parameter order. With no variables or observable
 * fields, invalidateAll just sets the dirty flag and requests a rebind. executeBindings clears the
 * flag without touching any view, and hasPendingBindings reports whether a rebind is still due.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ItemInfoBinding extends ImageTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * info_image to info_extra_text take slots 1 to 4. With the root in slot 0, the array needs 5
     * entries, the count passed in the public constructor.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.info_image, 1);
        viewsWithIds.put(R.id.info_text, 2);
        viewsWithIds.put(R.id.info_subtext, 3);
        viewsWithIds.put(R.id.info_extra_text, 4);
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
            // Nonzero from construction or invalidateAll until executeBindings resets it.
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
        // No observable fields are registered (local field count 0), so a change notification
        // never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    public ItemInfoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ItemInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Arguments follow the parent's parameter order, not slot order: info_extra_text from slot
        // 4 is passed first, ahead of the image in slot 1.
        super(bindingComponent, root, 0,  (TextView) boundObjects[4],  (ImageView) boundObjects[1],  (TextView) boundObjects[2],  (TextView) boundObjects[3] );
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) boundObjects[0];
        // Clears the root's binding tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind from the start; the -1 just set is replaced by 1.
        invalidateAll();
    }
}
