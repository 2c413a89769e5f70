/*
 * Connects an inflated thirteen-slot layout to the twelve views its superclass holds, and tracks
 * pending rebinds. mapBindings fills the array from the root view using sViewsWithIds, with the
 * root LinearLayout in slot 0. The private constructor casts each slot to the superclass's
 * parameter type, clears the root tag, tags the root with this binding and calls invalidateAll.
 * The layout binds no variables or observables: onFieldChange always returns false, and
 * executeBindings only resets dirtyFlags to 0.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class CalendarListBinding extends CalendarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Every id maps to a distinct slot from 1 to 12. Adding a view means raising the slot
        // count of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.s1, 2);
        sViewsWithIds.put(R.id.si, 3);
        sViewsWithIds.put(R.id.g5, 4);
        sViewsWithIds.put(R.id.Di, 5);
        sViewsWithIds.put(R.id.Yi, 6);
        sViewsWithIds.put(R.id.jg, 7);
        sViewsWithIds.put(R.id.W4, 8);
        sViewsWithIds.put(R.id.kh, 9);
        sViewsWithIds.put(R.id.Hi, 10);
        sViewsWithIds.put(R.id.p1, 11);
        sViewsWithIds.put(R.id.hb, 12);
    }

    public CalendarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CalendarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, so slot 11 goes second and slot 6 last. Two
        // LinearLayout slots (2 and 8) are adjacent in this list, so swapping them would still
        // compile but give the superclass the wrong views.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (views.CalendarSelectView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (views.DinTextView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (views.DinTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because it schedules a rebind of the fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
