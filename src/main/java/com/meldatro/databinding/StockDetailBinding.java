/*
 * Binds a LinearLayout-rooted layout with thirty-eight identified views, including a
 * NestedScrollView, to the fields of ScrollDetailBinding. mapBindings gathers them into a 39-slot
 * array through sViewsWithIds. The private constructor casts every slot from 1 to 38 into the
 * superclass constructor and keeps slot 0 as rootLayout3. The same dirty-flag cycle as the smaller
 * bindings applies: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports whether it is nonzero.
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

import com.meldatro.R;

import views.DinTextView;
import views.DynamicExpandableTextView;
import views.FakeBoldTextView;
import views.IPOProgressView;
import views.PingTextView;
import views.ViewsFlipper;

public class StockDetailBinding extends ScrollDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Xg, 1);
        sViewsWithIds.put(R.id.z8, 2);
        sViewsWithIds.put(R.id.Hq, 3);
        sViewsWithIds.put(R.id.mj, 4);
        sViewsWithIds.put(R.id.Ya, 5);
        sViewsWithIds.put(R.id.kc, 6);
        sViewsWithIds.put(R.id.Y8, 7);
        sViewsWithIds.put(R.id.cc, 8);
        sViewsWithIds.put(R.id.dc, 9);
        sViewsWithIds.put(R.id.Te, 10);
        sViewsWithIds.put(R.id.H6, 11);
        sViewsWithIds.put(R.id.I6, 12);
        sViewsWithIds.put(R.id.Fq, 13);
        sViewsWithIds.put(R.id.Gq, 14);
        sViewsWithIds.put(R.id.up, 15);
        sViewsWithIds.put(R.id.wp, 16);
        sViewsWithIds.put(R.id.vp, 17);
        sViewsWithIds.put(R.id.xp, 18);
        sViewsWithIds.put(R.id.Fg, 19);
        sViewsWithIds.put(R.id.Eg, 20);
        sViewsWithIds.put(R.id.Gg, 21);
        sViewsWithIds.put(R.id.Ng, 22);
        sViewsWithIds.put(R.id.Mg, 23);
        sViewsWithIds.put(R.id.L0, 24);
        sViewsWithIds.put(R.id.K0, 25);
        sViewsWithIds.put(R.id.c7, 26);
        sViewsWithIds.put(R.id.Z5, 27);
        sViewsWithIds.put(R.id.M2, 28);
        sViewsWithIds.put(R.id.G8, 29);
        sViewsWithIds.put(R.id.pl, 30);
        sViewsWithIds.put(R.id.ho, 31);
        sViewsWithIds.put(R.id.P8, 32);
        sViewsWithIds.put(R.id.wm, 33);
        sViewsWithIds.put(R.id.Eq, 34);
        sViewsWithIds.put(R.id.dd, 35);
        sViewsWithIds.put(R.id.K8, 36);
        sViewsWithIds.put(R.id.Vl, 37);
        sViewsWithIds.put(R.id.zk, 38);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout3;

    public StockDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 39 slots: the root at 0 plus the highest mapped slot, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private StockDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass parameter order, which differs from slot order.
        // R.id.K0 maps to 25, so bindings[25] is first as a TextView. R.id.L0 maps to 24, so
        // bindings[24] is second as a FakeBoldTextView. Slot 1, from R.id.Xg, arrives as a
        // NestedScrollView. Each slot from 1 to 38 is used exactly once. Any type mismatch between
        // the layout and these casts throws ClassCastException when the binding is built, before
        // invalidateAll runs.
        super(bindingComponent, root, 0
                , (TextView) bindings[25]
                , (FakeBoldTextView) bindings[24]
                , (LinearLayout) bindings[28]
                , (ViewsFlipper) bindings[27]
                , (DinTextView) bindings[11]
                , (TextView) bindings[12]
                , (DynamicExpandableTextView) bindings[26]
                , (IPOProgressView) bindings[2]
                , (ImageView) bindings[29]
                , (ImageView) bindings[36]
                , (ImageView) bindings[32]
                , (DinTextView) bindings[7]
                , (PingTextView) bindings[5]
                , (DinTextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[35]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[20]
                , (FrameLayout) bindings[19]
                , (TextView) bindings[21]
                , (DinTextView) bindings[23]
                , (FrameLayout) bindings[22]
                , (NestedScrollView) bindings[1]
                , (DinTextView) bindings[4]
                , (TextView) bindings[38]
                , (TextView) bindings[30]
                , (TextView) bindings[37]
                , (TextView) bindings[33]
                , (LinearLayout) bindings[31]
                , (DinTextView) bindings[15]
                , (DinTextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[34]
                , (DinTextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                );
        this.rootLayout3 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings relied on.
        this.rootLayout3.setTag(null);
        // Records this binding on the root so a later lookup for that view returns this instance.
        setRootTag(root);
        // Starts the binding dirty at 1L and schedules a rebind, which only clears the flag.
        invalidateAll();
    }

    /**
     * Any nonzero value means pending. -1L is only the value before the constructor body runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always declines.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The id and value are ignored, and success is always reported.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This runs under the same lock as invalidateAll. With no data bound, the rebind only
            // marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
