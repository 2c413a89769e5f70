/*
 * Connects a tabbed page that includes a header layout to MainPageBinding's fields, and keeps the
 * header's binding in step with this one. The constructor maps four slots, with the header binding
 * in slot 1, and registers that binding as local field 0. It then keeps the root and invalidates
 * both bindings. Bit 0x2 in mDirtyFlags marks a full invalidation, and bit 0x1 marks a header
 * change. executeBindings clears both bits and then runs the header's pending bindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

public class TabHeadBinding extends MainPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is slot 0, the "base_head" include from R.layout.q1 is slot 1, and
        // the two ids below are slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.q1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qj, 2);
        sViewsWithIds.put(R.id.Un, 3);
    }
    // views
    @NonNull
    private final LinearLayout mLayoutRoot;

    public TabHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count, and the only observed field is the header binding
        // passed first.
        super(bindingComponent, root, 1
            , (BackStatusBinding) bindings[1], (SlidingTabLayout) bindings[2], (ViewPager) bindings[3]
            );
        // Registering the header makes its change notifications arrive in onFieldChange as local
        // field 0.
        this.setContainedBinding(this.emptyViewBinding);
        mLayoutRoot = (LinearLayout) bindings[0];
        mLayoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits, then invalidates the header too, so both rebind together.
            mDirtyFlags = 0x2L;
        }
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts here, because this binding's pass is what executes it.
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observers follow the same lifecycle.
        this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(BackStatusBinding BaseHead, int fieldId) {
        // Only field id 0 sets bit 0x1. Other field ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock first, so changes that arrive during the pass
            // schedule a new rebind.
            mDirtyFlags = 0;
        }
        // Pushes the header's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.emptyViewBinding);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
