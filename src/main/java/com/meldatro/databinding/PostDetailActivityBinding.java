/*
 * Binds a screen whose root LinearLayout holds an included header plus eighteen views with ids,
 * and passes those views to MessagePicturesBinding. The public constructor maps the tree once into
 * a 20-slot array. The private constructor casts the slots into the superclass, then a first
 * binding pass is scheduled. A dirty-flag word guarded by this object's monitor records pending
 * work. Invalidation, the lifecycle owner and executeBindings are each forwarded to the included
 * header so both stay in step.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.imagewatcher.MessagePicturesLayout;

public class PostDetailActivityBinding extends MessagePicturesBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the included header, and slots 2 to 19 are the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the slot-0 view, fills slot 1 and inflates R.layout.q1.
        sIncludes.setIncludes(
            0, new String[]{"base_head"},
            new int[]{1}, new int[]{R.layout.q1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Sm, 2);
        sViewsWithIds.put(R.id.Tm, 3);
        sViewsWithIds.put(R.id.Di, 4);
        sViewsWithIds.put(R.id.Um, 5);
        sViewsWithIds.put(R.id.Hj, 6);
        sViewsWithIds.put(R.id.e3, 7);
        sViewsWithIds.put(R.id.d3, 8);
        sViewsWithIds.put(R.id.q4, 9);
        sViewsWithIds.put(R.id.Xh, 10);
        sViewsWithIds.put(R.id.u4, 11);
        sViewsWithIds.put(R.id.t4, 12);
        sViewsWithIds.put(R.id.M5, 13);
        sViewsWithIds.put(R.id.O5, 14);
        sViewsWithIds.put(R.id.L5, 15);
        sViewsWithIds.put(R.id.r8, 16);
        sViewsWithIds.put(R.id.Cc, 17);
        sViewsWithIds.put(R.id.Wg, 18);
        sViewsWithIds.put(R.id.Vg, 19);
    }
    // bit 0: included header changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;

    public PostDetailActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PostDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[14]
            , (BackStatusBinding) bindings[1]
            , (RelativeLayout) bindings[16]
            , (MessagePicturesLayout) bindings[17]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.setContainedBinding(this.includedItem);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Tagging the root with this binding lets ViewDataBinding find this instance from the view
        // later.
        this.setRootTag(root);
        // Schedules the first binding pass for both this binding and the header.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header runs, so a change that arrives during the call
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedItem);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; if they are clear, pending work in the
            // header alone still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, so a value of -1 or 0x1 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The base was told of one local field, id 0, which is the included header.
            case 0 :
                return onChangeIncluded((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(BackStatusBinding Included, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; any other id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
