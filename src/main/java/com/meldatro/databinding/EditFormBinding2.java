/*
 * Binds a form layout that embeds an included header layout, passing five views found by id and
 * the header's own BackStatusBinding into EditTextLayoutBinding. The header binding is registered
 * as a contained child and observed as local field 0, so its changes set flag 0x1 here. Lifecycle
 * owner, invalidation, pending checks and execution are all forwarded to it. invalidateAll sets
 * flag 0x2 and invalidates the child, and executeBindings clears both flags before running the
 * child's pending bindings.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 编辑表单
 */
public class EditFormBinding2 extends EditTextLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes one layout tagged base_head, whose binding lands in slot 1.
        // The seven-slot array therefore holds the root, the header, and slots 2 to 6 for the
        // views found by id.
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {com.meldatro.R.layout.q1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.g0, 2);
        sViewsWithIds.put(com.meldatro.R.id.f0, 3);
        sViewsWithIds.put(com.meldatro.R.id.e0, 4);
        sViewsWithIds.put(com.meldatro.R.id.d0, 5);
        sViewsWithIds.put(com.meldatro.R.id.P2, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public EditFormBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included header binding is watched for changes;
        // slot 1 arrives already bound as a BackStatusBinding.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.meldatro.databinding.BackStatusBinding) bindings[1]
            );
        // Makes this binding the parent of the header binding, so rebind requests from the header
        // run through this binding's schedule.
        this.setContainedBinding(statusViewBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusViewBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: after this call mDirtyFlags is 0x2, so hasPendingBindings returns true
            // until executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        statusViewBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((com.meldatro.databinding.BackStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole header binding changed. Only then is flag 0x1 set and true
     * returned so that a rebind follows; any other field id is ignored.
     */
    private boolean onChangeBaseHead(com.meldatro.databinding.BackStatusBinding BaseHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.statusViewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
