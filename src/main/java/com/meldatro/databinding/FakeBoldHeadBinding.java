/*
 * Concrete binding for a page whose root LinearLayout includes base_head and also holds a title, a
 * RecyclerView and several frames, all handed to RecyclerPageBinding. Construction maps the view
 * tree into an eight-slot array, links the included head as a contained binding and marks
 * everything dirty. The only observed local field is that head. Its change callbacks set bit 0 of
 * mDirtyFlags, invalidateAll sets bit 1, and executeBindings clears the flags and pushes the
 * rebind down into the head. hasPendingBindings and setLifecycleOwner also forward to the head, so
 * parent and head stay in step.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public class FakeBoldHeadBinding extends RecyclerPageBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of base_head lands in slot 1. Views with ids take
        // slots 2 to 7, which makes the eight slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.base_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.top_frame, 4);
        sViewsWithIds.put(R.id.frame_text, 5);
        sViewsWithIds.put(R.id.middle_frame, 6);
        sViewsWithIds.put(R.id.bottom_frame, 7);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public FakeBoldHeadBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and returns the slot array whose indices match sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FakeBoldHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field id 0 for the included head that
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (BackStatusBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (FakeBoldTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                );
        // Must come after the super call that receives the head. It makes the head's rebinds run
        // through this binding.
        this.setContainedBinding(this.includedLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so a later lookup for root finds this instance.
        this.setRootTag(root);
        // Runs last because it touches the head, which has to be linked first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending bit 0. Nothing is lost, because
                // executeBindings does the same work whatever bits are set.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still owe work if the head has pending changes of its own.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the head uses the same lifecycle owner as this binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with the flags at 0 after a pass, a head change with fieldId 0 makes them 0x1 and
     * returns true to ask for a rebind. Any other field id returns false and leaves the flags
     * unchanged.
     */
    private boolean onBaseHeadChanged(BackStatusBinding BaseHead, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the included head changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and the value is not
        // kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the head is rebound, so a change arriving
            // during that rebind sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
    // bit 0: included head changed; bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;
}
