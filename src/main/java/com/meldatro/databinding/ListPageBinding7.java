/*
 * Binds a page layout rooted in a LinearLayout, with a header, a title, an image, a frame and a
 * RecyclerView found by id and handed to ImageListBinding. The constructor maps those views,
 * stores this binding on the root and marks everything dirty so one binding pass is requested.
 * That pass changes no view; it only resets mDirtyFlags, since no variable or observed field
 * exists.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListPageBinding7 extends ImageListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five ids plus the root in slot 0 give the 6 slots requested below. header_container is
        // cast to RelativeLayout here, so the same id name can stand for a different view type in
        // another layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.list_title, 2);
        sViewsWithIds.put(R.id.list_image, 3);
        sViewsWithIds.put(R.id.list_frame, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRoot;

    public ListPageBinding7(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListPageBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not index order: list_image (3), header_container (1), list_frame (4),
        // recycler_view (5), list_title (2). A view of another type at any index throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[1], (FrameLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2]);
        // invalidateAll below replaces this with 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings sets the flag back to
            // 0.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without keeping the variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
