package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Form binding with one included layout, base_head, whose binding is held in formField and kept in
 * step with this one.
 */
public class ProfileFormBinding2 extends MultiFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots of mapBindings. The include sits under slot 0 (the root), its
        // binding fills slot 1, and it is inflated from R.layout.q1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"base_head"},
            new int[] {1},
            new int[] {R.layout.q1});
        // Slots 2 to 12 are the plain views, and each must match its cast in the constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstRow, 2);
        sViewsWithIds.put(R.id.firstInput, 3);
        sViewsWithIds.put(R.id.secondRow, 4);
        sViewsWithIds.put(R.id.secondInput, 5);
        sViewsWithIds.put(R.id.thirdRow, 6);
        sViewsWithIds.put(R.id.inlineTitle, 7);
        sViewsWithIds.put(R.id.fourthRow, 8);
        sViewsWithIds.put(R.id.thirdInput, 9);
        sViewsWithIds.put(R.id.subtitleRow, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.titleText, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for formField. The casts must agree with the
        // slot numbers above, and the argument order follows the parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (BackStatusBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Makes this binding formField's container, so a rebind that formField requests is routed
        // through this one.
        this.setContainedBinding(this.formField);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind. Flag 0 is kept for changes reported by
                // formField.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, or its views would keep stale values.
        formField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in formField counts as pending here, even with this binding's own flags
        // clear.
        if (formField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that formField observes with the same lifecycle owner as this binding.
        formField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is formField. Every other id is ignored.
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseHeadChanged(BackStatusBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the catch-all id for any change in formField. It sets flag 0 only and
            // reports the change as handled.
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
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before formField runs, so a change it triggers marks this binding
            // dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs formField's own pending bindings after this one's.
        executeBindingsOn(formField);
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): formField
        flag 1 (0x2L): null
    flag mapping end*/
}
