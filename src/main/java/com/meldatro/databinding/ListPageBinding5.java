/*
 * Concrete binding for a larger list screen with 29 mapped slots. It covers a header FrameLayout,
 * a RecyclerView, ten LinearLayout and ImageView pairs, and one included layout that has its own
 * binding. The constructor maps the tree, hands the typed slots to the superclass and registers
 * the included binding. It keeps the root and an inner FrameLayout itself. Rebinding is two-level:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding and then on headerInclude. A whole-object change on the include marks this binding dirty
 * as well.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ListPageBinding5 extends HomeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 29 must match the size passed to mapBindings. setIncludes puts the layout
        // tagged empty_view inside the view at slot 1 into slot 2, inflated from the given layout
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.h2});
        sViewsWithIds = new SparseIntArray();
        // View ids take slots 3 to 28. Slots 0, 1 and 2 are the root, the inner FrameLayout and
        // the include, so they need no entry here.
        sViewsWithIds.put(R.id.Y9, 3);
        sViewsWithIds.put(R.id.ej, 4);
        sViewsWithIds.put(R.id.fj, 5);
        sViewsWithIds.put(R.id.dj, 6);
        sViewsWithIds.put(R.id.Rf, 7);
        sViewsWithIds.put(R.id.G9, 8);
        sViewsWithIds.put(R.id.mn, 9);
        sViewsWithIds.put(R.id.O9, 10);
        sViewsWithIds.put(R.id.un, 11);
        sViewsWithIds.put(R.id.P9, 12);
        sViewsWithIds.put(R.id.vn, 13);
        sViewsWithIds.put(R.id.Q9, 14);
        sViewsWithIds.put(R.id.wn, 15);
        sViewsWithIds.put(R.id.R9, 16);
        sViewsWithIds.put(R.id.xn, 17);
        sViewsWithIds.put(R.id.S9, 18);
        sViewsWithIds.put(R.id.yn, 19);
        sViewsWithIds.put(R.id.T9, 20);
        sViewsWithIds.put(R.id.zn, 21);
        sViewsWithIds.put(R.id.U9, 22);
        sViewsWithIds.put(R.id.An, 23);
        sViewsWithIds.put(R.id.V9, 24);
        sViewsWithIds.put(R.id.Bn, 25);
        sViewsWithIds.put(R.id.W9, 26);
        sViewsWithIds.put(R.id.Cn, 27);
        sViewsWithIds.put(R.id.jg, 28);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentLayout2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ListPageBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ListPageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable is tracked: the included binding in
        // slot 2, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (EmptyStateBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[28]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            );

        // headerInclude is a superclass field that must already be set by super. It is registered
        // with this binding as its container before invalidateAll below calls into it.
        this.setContainedBinding(headerInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (FrameLayout) bindings[1];
        // Slots 0 and 1 are kept here rather than passed up, and their mapping tags are cleared
        // now that mapping is done.
        this.contentLayout2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    
    private boolean onChangeEmptyView(EmptyStateBinding EmptyView, int fieldId) {
        // Only field id 0 marks this binding dirty, with bit 0x1. Any other id returns false, and
        // no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags|= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as pending too, so a caller waiting for bindings to settle also waits
        // for the nested layout.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The local flags are reset first, and the included binding then runs its own pass, so the
        // nested views stay in step with this one.
        executeBindingsOn(headerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 differs from the 0x1 that onChangeEmptyView sets. For example, an invalidate
            // followed by an include change before a pass gives 0x3, and executeBindings resets it
            // to 0.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included layout observes the same lifecycle as this
        // binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Case 0 is the include registered through the local field count of 1; any other local
        // field id returns false.
        case 0 :
            return onChangeEmptyView((EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default: {
                return true;
            }
        }
    }

    
}
