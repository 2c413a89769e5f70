/*
 * Binds a layout whose LinearLayout root holds four id'd views, handing them to FourTextBinding as
 * TextViews, with no variables or observed fields. The public constructor maps the view tree into
 * a five-slot array. The private constructor casts the slots, passes them up and registers the
 * binding on the root. The dirty flag records whether executeBindings still has to run.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ContentFourTextBinding extends FourTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number is an index into the array that mapBindings fills. Slot 0 is kept for
        // the root, so these four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.Yj, 1);
        sViewsWithIds.put(R.id.U2, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.P2, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts nonzero, so hasPendingBindings is already true before the constructor calls
     * invalidateAll. Only executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1;
    public ContentFourTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentFourTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order 3, 4, 2, 1, so the view with id t1 becomes the first TextView
        // argument and Yj becomes the last. Changing this order changes which superclass field
        // gets which view.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Reports any index and value as handled, but nothing is stored, so executeBindings is not
        // affected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

}
