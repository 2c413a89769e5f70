/*
 * Binds a refreshable list page, a SmartRefreshLayout root with a RecyclerView and a placeholder
 * layout and text, onto the typed fields of RefreshRecyclerBinding7. The constructor maps four
 * slots and passes all of them to the parent, including the root from slot 0. It then clears the
 * root's tag, attaches the binding and requests a bind that only clears mDirtyFlags, since no
 * variables or observed fields exist.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class ListPageBinding4 extends RefreshRecyclerBinding7 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // listRecycler, placeholderLayout and placeholderText fill slots 1 to 3; slot 0 is the
        // root.
        VIEWS.put(R.id.listRecycler, 1);
        VIEWS.put(R.id.placeholderLayout, 2);
        VIEWS.put(R.id.placeholderText, 3);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ListPageBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ListPageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // placeholderLayout, slot 2, goes first, and the root bindings[0] is passed last as the
        // SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is the parent's field for bindings[0], so this runs only after super has
        // assigned it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, every change is reported as needing no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
