/*
 * Wires a LinearLayout-rooted list screen to RefreshListBinding12: a views.BaseBar, two
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout, a TextView and an ImageView. The
 * constructor maps the tree into eight slots, passes seven up and schedules one rebind. Nothing is
 * observed or bound, so each pass only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RefreshListBinding14 extends RefreshListBinding12  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven ids fill slots 1 to 7, so mapBindings is sized 8; a new id needs the next slot and
        // a larger size.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.p0, 1);
        viewsWithIds.put(R.id.iq, 2);
        viewsWithIds.put(R.id.cq, 3);
        viewsWithIds.put(R.id.Yi, 4);
        viewsWithIds.put(R.id.jg, 5);
        viewsWithIds.put(R.id.W4, 6);
        viewsWithIds.put(R.id.Sk, 7);
    }
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public RefreshListBinding14(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private RefreshListBinding14(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order: slot 6 (R.id.W4) is the second argument as a
        // LinearLayout, slot 5 (R.id.jg) is the RecyclerView and slot 4 (R.id.Yi) is the
        // SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks that a full rebind is due.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored; the result is true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
