/*
 * Binds a layout with a LinearLayout root and twenty-nine id'd views, casting them to their widget
 * types and passing them to RefreshRecyclerBinding8. mapBindings fills a thirty-slot array from
 * the view tree, and the private constructor hands the slots on in the superclass's argument
 * order. The binding then registers itself on the root. There are no variables or observed fields,
 * so executeBindings only clears the dirty flag that invalidateAll sets.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public class RefreshListBinding10 extends RefreshRecyclerBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 29. Slot 0 belongs to the root LinearLayout.
        sViewsWithIds.put(R.id.Y9, 1);
        sViewsWithIds.put(R.id.ej, 2);
        sViewsWithIds.put(R.id.fj, 3);
        sViewsWithIds.put(R.id.dj, 4);
        sViewsWithIds.put(R.id.Rf, 5);
        // From here the slots alternate: even slots 6 to 24 are read as LinearLayouts and odd
        // slots 7 to 25 as ImageViews, giving ten pairs.
        sViewsWithIds.put(R.id.G9, 6);
        sViewsWithIds.put(R.id.mn, 7);
        sViewsWithIds.put(R.id.O9, 8);
        sViewsWithIds.put(R.id.un, 9);
        sViewsWithIds.put(R.id.P9, 10);
        sViewsWithIds.put(R.id.vn, 11);
        sViewsWithIds.put(R.id.Q9, 12);
        sViewsWithIds.put(R.id.wn, 13);
        sViewsWithIds.put(R.id.R9, 14);
        sViewsWithIds.put(R.id.xn, 15);
        sViewsWithIds.put(R.id.S9, 16);
        sViewsWithIds.put(R.id.yn, 17);
        sViewsWithIds.put(R.id.T9, 18);
        sViewsWithIds.put(R.id.zn, 19);
        sViewsWithIds.put(R.id.U9, 20);
        sViewsWithIds.put(R.id.An, 21);
        sViewsWithIds.put(R.id.V9, 22);
        sViewsWithIds.put(R.id.Bn, 23);
        sViewsWithIds.put(R.id.W9, 24);
        sViewsWithIds.put(R.id.Cn, 25);
        // Slot 26 becomes the SmartRefreshLayout and slot 27 the RecyclerView.
        sViewsWithIds.put(R.id.Yi, 26);
        sViewsWithIds.put(R.id.jg, 27);
        // Slot 28 (a LinearLayout) and slot 29 (a TextView) become the first two superclass
        // arguments.
        sViewsWithIds.put(R.id.W4, 28);
        sViewsWithIds.put(R.id.Z4, 29);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero at start, so a pending binding is reported until the first executeBindings clears
     * it.
     */
    private long dirtyFlags = -1;
    public RefreshListBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root plus the twenty-nine mapped ids. Adding an id with a higher slot needs
        // this count raised to cover it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. Slots 28 and 29 come first, then the ten LinearLayouts
        // from slots 6, 8 … 24. Later come 1, 5, 27, 26, 4, 2 and 3, and last the ten ImageViews
        // from slots 7, 9 … 25. A new view must go where the superclass expects it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[24]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[27]
            , (SmartRefreshLayout) bindings[26]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            );
        // Slot 0, the root, is kept in this class rather than passed up.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings later resets it to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Returns true for any index and value. Nothing is stored, so later bindings are not
        // affected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

}
