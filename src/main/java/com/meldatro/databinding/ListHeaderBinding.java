/*
 * Binds a list header layout, a LinearLayout root holding a frame, a RecyclerView and a divider
 * view, onto the typed fields of RecyclerFrameBinding2. The constructor maps four slots, passes
 * slots 1 to 3 to the parent and keeps the root from slot 0 in its own field. It then attaches the
 * binding to the root and requests a bind, which only clears mDirtyFlags since no variables or
 * observed fields exist.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListHeaderBinding extends RecyclerFrameBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // listFrame, frameRecycler and bottomDivider take slots 1 to 3 behind the root in slot 0,
        // matching the size 4 given to mapBindings.
        VIEWS.put(R.id.listFrame, 1);
        VIEWS.put(R.id.frameRecycler, 2);
        VIEWS.put(R.id.bottomDivider, 3);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mainLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ListHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ListHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomDivider, slot 3, goes first and is typed as a plain View.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
