/*
 * Binds a header layout that embeds one included child binding along with image and layout views
 * found by id. Unlike the other bindings here, it observes one local field, the included
 * BackStatusBinding, and forwards invalidation, lifecycle and execution to it, so the pair acts as
 * one unit. dirtyFlags tracks only this binding, and hasPendingBindings also asks the child.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

public class HeadContainerBinding extends ImageGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sets 10 slots in the bindings array; setIncludes says the view at slot 0, the root,
        // holds one include whose binding goes into slot 1, leaving slots 2 to 9 for the ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.q1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Cq, 2);
        sViewsWithIds.put(R.id.Bq, 3);
        sViewsWithIds.put(R.id.Cj, 4);
        sViewsWithIds.put(R.id.Bj, 5);
        sViewsWithIds.put(R.id.V5, 6);
        sViewsWithIds.put(R.id.T5, 7);
        sViewsWithIds.put(R.id.yj, 8);
        sViewsWithIds.put(R.id.xj, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // Bit 0: included head changed; bit 1: full invalidation
    private long dirtyFlags = -1;

    public HeadContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the size given to IncludedLayouts: the root, the include and eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeadContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count reserves local field 0 for the included binding,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (RelativeLayout) bindings[6],
                (BackStatusBinding) bindings[1], (ImageView) bindings[9], (RelativeLayout) bindings[8],
                (ImageView) bindings[5], (RelativeLayout) bindings[4], (ImageView) bindings[3],
                (RelativeLayout) bindings[2]);
        // Links includedNav to this binding as its container before the root tag is set.
        setContainedBinding(includedNav);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: if this binding is clean, the answer comes from the child, so a
        // pending child keeps the pair pending.
        return this.includedNav.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; bit 0 is kept for a change reported by the child.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so a full refresh covers both bindings.
        this.includedNav.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child observes with the same owner as this binding.
        this.includedNav.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the only observed field; any other id falls through and returns
                // false.
                return onChangeBaseHead((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(BackStatusBinding BaseHead, int fieldId) {
        // Only field id 0 sets bit 0 and returns true to ask for a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run as part of this pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(includedNav);
    }
}
