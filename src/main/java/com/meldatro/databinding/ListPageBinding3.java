/*
 * Binds a list page with a BaseBar, a RecyclerView and nine other views, for
 * BaseBarRecyclerBinding. The 12-slot array from mapBindings holds the root at 0 and the
 * identified views at 1 to 11. The constructor casts each slot and passes them in the superclass's
 * parameter order, which differs from slot order. With no variables or observables, invalidateAll
 * sets bit 0x1, requestRebind schedules executeBindings, and that pass only clears the flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public class ListPageBinding3 extends BaseBarRecyclerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.p0 maps to slot 1, which the constructor casts to BaseBar and passes
        // first. R.id.jg maps to slot 10, the RecyclerView.
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.bp, 2);
        sViewsWithIds.put(R.id.si, 3);
        sViewsWithIds.put(R.id.ti, 4);
        sViewsWithIds.put(R.id.h5, 5);
        sViewsWithIds.put(R.id.g5, 6);
        sViewsWithIds.put(R.id.dp, 7);
        sViewsWithIds.put(R.id.ep, 8);
        sViewsWithIds.put(R.id.cp, 9);
        sViewsWithIds.put(R.id.jg, 10);
        sViewsWithIds.put(R.id.W4, 11);
    }

    // values
    private long mDirtyFlags = -1L;

    public ListPageBinding3(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass fields, not slot order: slot 11 comes second and
        // slot 10 fifth. A slot number changed above must be changed in its cast here too.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the monitor because invalidateAll and executeBindings write the same
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since this binding has only one reason to rebind: invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
