/*
 * Binds a layout of a root LinearLayout and four TextViews to the FourLabelBinding superclass. Its
 * binding cycle is empty and is driven by the dirtyFlags word under this object's monitor.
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

public class QuadTextBinding2 extends FourLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 1 to 4 take the four id-mapped TextViews and slot 0 is the root, giving
        // mapBindings a size of 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.kc, 1);
        viewIds.put(R.id.S3, 2);
        viewIds.put(R.id.y4, 3);
        viewIds.put(R.id.U2, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public QuadTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private QuadTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TextViews from slots 4, 2, 3 and 1, not in slot order, so its
        // parameter order decides which field each view lands in. For example, the view with id S3
        // sits in slot 2 and is the second argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 overwrites the initial -1; any non-zero value reads as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False asks for no rebind; the superclass was given 0 observed fields.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

}
