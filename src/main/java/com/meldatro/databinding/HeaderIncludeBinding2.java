/*
 * Binds a LinearLayout root that includes one nested layout, R.layout.q1 tagged base_head, and
 * forwards lifecycle, invalidation and execution to that nested binding. mapBindings fills a
 * 2-slot array, with the root at 0 and the nested binding at 1. The nested binding is watched as
 * local field 0. In dirtyFlags, bit value 1 marks a nested all-properties change and bit value 2
 * marks invalidateAll.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class HeaderIncludeBinding2 extends TitleBarBinding3 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(2);

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Declares that the view in slot 0 contains the include tagged base_head, whose binding is
        // built from R.layout.q1 and goes in slot 1. The IncludedLayouts size of 2 matches the
        // mapBindings count.
        INCLUDES.setIncludes(0, new String[]{"base_head"},
                new int[]{1},
                new int[]{R.layout.q1});
        // No views are looked up by id, so only the root and the include fill the array.
        VIEWS_WITH_IDS = null;
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public HeaderIncludeBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private HeaderIncludeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // The 1 reserves one observed local field, used for the nested binding.
        super(bindingComponent, root, 1,
                (BackStatusBinding) bindingManager[1]);
        // Registers titleBar as contained so that its change notices reach onFieldChange with
        // local id 0.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside titleBar also counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits, so 3 becomes 2; titleBar is then invalidated
            // too, so both rebind.
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBaseHeadChanged(BackStatusBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // After invalidateAll has set 2, a nested change gives 2 | 1 = 3, and returning true
            // requests a rebind.
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding uses the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared first, and then titleBar runs its own pending bindings in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
