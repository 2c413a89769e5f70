/*
 * Binds a search-and-refresh layout: three image views, an EditText, two DinTextViews, a
 * RecyclerView and a SmartRefreshLayout under a root LinearLayout, all passed to
 * SearchRefreshBinding. With no variables and no observed fields, the only state is one dirty bit.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;

public class RefreshProfileFormBinding extends SearchRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Eight ids take slots 1 to 8, with slot 0 as the root, so mapBindings is asked for 9
        // entries. The same id can map to another slot in another binding class, because each
        // class has its own table.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.si, 1);
        SPARSE_VIEWS.put(R.id.g5, 2);
        SPARSE_VIEWS.put(R.id.a8, 3);
        SPARSE_VIEWS.put(R.id.bh, 4);
        SPARSE_VIEWS.put(R.id.S3, 5);
        SPARSE_VIEWS.put(R.id.Yi, 6);
        SPARSE_VIEWS.put(R.id.jg, 7);
        SPARSE_VIEWS.put(R.id.W4, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of root fills the nine slots, which the private constructor casts by
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS));
    }
    private RefreshProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in parameter order. For example, the ImageView in slot 5
        // comes first and the SmartRefreshLayout in slot 6 comes last. A cast throws
        // ClassCastException at construction if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (DinTextView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (EditText) bindings[4]
            , (DinTextView) bindings[1]
            , (SmartRefreshLayout) bindings[6]
            );
        // The root slot stays here, used only so its layout tag can be cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 overwrites the all-ones starting value and leaves exactly one pass
                // pending until executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression binds data, so clearing the flags is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
