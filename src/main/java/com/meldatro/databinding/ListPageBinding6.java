/*
 * Binds a list page whose root LinearLayout contains a RecyclerView, an image, a text view and a
 * FrameLayout into which empty_view is included as its own EmptyStateBinding. headerBinding is
 * made a child of this binding. Invalidation, pending checks, rebinding and the lifecycle owner
 * are all passed down to it, so the page and its child refresh together. dirtyFlags uses one bit
 * for a change reported by the included binding and one for full invalidation.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListPageBinding6 extends RecyclerHeaderBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    // bit 0: included empty view changed, bit 1: full invalidation
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    private final FrameLayout includeContainer;

    static {
        // Six slots in all. setIncludes says the view in slot 1 contains an include tagged
        // empty_view, inflated from R.layout.empty_view, whose binding goes to slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.empty_view});
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 5 follow the include, so these numbers must not reuse 0 to 2, which are taken
        // by the root, the container and the included binding.
        viewsWithIds.put(R.id.page_recycler, 3);
        viewsWithIds.put(R.id.page_image, 4);
        viewsWithIds.put(R.id.K2, 5);
    }

    public ListPageBinding6(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ListPageBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // A local field count of 1 gives one observed field, id 0, which is the only id
        // onFieldChange acts on.
        super(bindingComponent, root, 1,  (TextView) boundObjects[5],  (RecyclerView) boundObjects[3],  (EmptyStateBinding) boundObjects[2],  (ImageView) boundObjects[4] );
        this.dirtyFlags = -1;
        // Registers headerBinding as a child so its own rebind requests go through this binding.
        // This must come before invalidateAll below, which also invalidates headerBinding.
        setContainedBinding(headerBinding);
        this.rootLayout = (LinearLayout) boundObjects[0];
        this.rootLayout.setTag(null);
        this.includeContainer = (FrameLayout) boundObjects[1];
        this.includeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeEmptyView(EmptyStateBinding EmptyView, int fieldId) {
        // Only property id 0, the all-properties id, sets bit 0. A change to a single property of
        // the included binding returns false and leaves dirtyFlags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; only when they are all clear does the answer come from
            // the child. For example, dirtyFlags 0 with a dirty headerBinding still yields true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2 (bit 1), replacing any bit 0 from onChangeEmptyView; either value is
            // nonzero, so a rebind is pending.
            this.dirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        if (fieldId != 0) {
            return false;
        }
        return onChangeEmptyView((EmptyStateBinding) object, fieldId2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared and then the child's pending bindings run, since this page itself
            // sets no view values.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so anything it observes follows this page's lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
