/*
 * Binds a tabbed page whose root LinearLayout holds an included base_head header, a
 * SlidingTabLayout and a ViewPager. The constructor maps four slots, passes the included
 * BackStatusBinding and both views to the superclass, registers the header as contained and
 * invalidates both. Afterwards toolbar mirrors this binding: it is invalidated, checked for
 * pending work, given the same lifecycle owner and rebound inside executeBindings.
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

public class TabPagerBinding7 extends ToolbarTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The root in slot 0 holds one include from R.layout.q1, and its binding goes to slot 1.
        // qj and Un then take slots 2 and 3, for 4 slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"base_head"},
                new int[]{1},
                new int[]{R.layout.q1});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.qj, 2);
        viewIdMap.put(R.id.Un, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public TabPagerBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation mark, and onChangeModel ORs in 0x1, so a header change
            // after this leaves 3.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The page stays pending while the header alone still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((BackStatusBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to field id 0 of the observed header binding; any other id returns false without
     * touching the flags.
     */
    private boolean onChangeModel(BackStatusBinding Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the header's pending pass after this binding's own flags are cleared; this layout
        // writes no view values itself.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    private TabPagerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BackStatusBinding) bindings[1]
                , (SlidingTabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        // Registers the header as contained in this binding before the first invalidateAll reaches
        // it.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
