/*
 * A concrete binding whose views are found by ViewDataBinding.mapBindings and passed, by array
 * slot, to the PageContentBinding2 constructor. It declares no variables and observes no fields,
 * so its rebind cycle only toggles dirtyFlags. Construction and invalidateAll set the flag and
 * request a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public class MainContentBinding extends PageContentBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 has no entry
     * here, so it is not found by id lookup.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.main_value_text, 2);
        viewsWithIds.put(R.id.sub_value_text, 3);
        viewsWithIds.put(R.id.info_layout, 4);
        viewsWithIds.put(R.id.top_icon, 5);
        viewsWithIds.put(R.id.icon_frame, 6);
        viewsWithIds.put(R.id.header_icon, 7);
        viewsWithIds.put(R.id.label_text, 8);
        viewsWithIds.put(R.id.label_value_text, 9);
        viewsWithIds.put(R.id.total_value_text, 10);
        viewsWithIds.put(R.id.detail_icon, 11);
        viewsWithIds.put(R.id.content_scroll, 12);
        viewsWithIds.put(R.id.header_list, 13);
        viewsWithIds.put(R.id.bottom_text, 14);
        viewsWithIds.put(R.id.content_list, 15);
        viewsWithIds.put(R.id.extra_layout, 16);
    }

    /**
     * Starts at -1 so the binding reads as dirty before anything else runs. The constructor's call
     * to invalidateAll replaces it with 1, and afterwards it only holds 1 (pending) or 0 (done).
     */
    private long dirtyFlags = -1L;

    public MainContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is the array length. It covers slots 0 through 16, and 16 is the highest index put
        // into viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[8], (DinTextView) bindings[9], (ImageView) bindings[5], (RecyclerView) bindings[15], (DinTextView) bindings[10], (FrameLayout) bindings[6], (LinearLayout) bindings[16], (ImageView) bindings[11], (LinearLayout) bindings[4], (NestedScrollView) bindings[12], (LinearLayout) bindings[0], (DinTextView) bindings[2], (ImageView) bindings[7], (RecyclerView) bindings[13], (DinTextView) bindings[3], (TextView) bindings[1], (TextView) bindings[14]);
        // Clears the view's tag, which the data binding library uses to mark views while mapping
        // them. setRootTag then ties the root view to this binding.
        headerLayout.setTag(null);
        MainContentBinding.this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use for their
        // writes, so a value set on another thread is seen here.
        synchronized (MainContentBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (MainContentBinding.this) {
            // No view is updated here. Clearing the flag only marks the pending rebind as done,
            // and hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (MainContentBinding.this) {
            dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released. The rebind it schedules takes the same
        // lock inside executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable object is
        // registered and no change callback can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object object) {
        // Accepts any variable id and discards the object. Nothing is stored and dirtyFlags is
        // left as it is.
        return true;
    }
}
