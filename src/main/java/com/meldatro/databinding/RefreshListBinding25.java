/*
 * Resolves 38 identified views under a LinearLayout root in a single walk of the view tree and
 * passes them, cast to their types, to the FullPageBinding constructor. The views include a
 * SmartRefreshLayout, a NestedScrollView, a RecyclerView, two DinEditTexts and a Button. The
 * static table sets the slot for each id. The private constructor then reads the slots in the
 * parent's parameter order, which differs from slot order. Nothing is bound from data, so a
 * binding pass only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RefreshListBinding25 extends FullPageBinding {

    /**
     * No included layouts, so only the ids below are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run 1 to 38 with no gaps; a new entry needs the next free slot and a larger size
        // in mapBindings.
        sViewsWithIds.put(com.meldatro.R.id.p0, 1);
        sViewsWithIds.put(com.meldatro.R.id.Yi, 2);
        sViewsWithIds.put(com.meldatro.R.id.Xg, 3);
        sViewsWithIds.put(com.meldatro.R.id.Ya, 4);
        sViewsWithIds.put(com.meldatro.R.id.kc, 5);
        sViewsWithIds.put(com.meldatro.R.id.vr, 6);
        sViewsWithIds.put(com.meldatro.R.id.Xp, 7);
        sViewsWithIds.put(com.meldatro.R.id.bq, 8);
        sViewsWithIds.put(com.meldatro.R.id.T, 9);
        sViewsWithIds.put(com.meldatro.R.id.U, 10);
        sViewsWithIds.put(com.meldatro.R.id.S, 11);
        sViewsWithIds.put(com.meldatro.R.id.Yb, 12);
        sViewsWithIds.put(com.meldatro.R.id.ib, 13);
        sViewsWithIds.put(com.meldatro.R.id.Ma, 14);
        sViewsWithIds.put(com.meldatro.R.id.Sk, 15);
        sViewsWithIds.put(com.meldatro.R.id.Rm, 16);
        sViewsWithIds.put(com.meldatro.R.id.La, 17);
        sViewsWithIds.put(com.meldatro.R.id.Pp, 18);
        sViewsWithIds.put(com.meldatro.R.id.Qp, 19);
        sViewsWithIds.put(com.meldatro.R.id.Ce, 20);
        sViewsWithIds.put(com.meldatro.R.id.Ud, 21);
        sViewsWithIds.put(com.meldatro.R.id.Gh, 22);
        sViewsWithIds.put(com.meldatro.R.id.Be, 23);
        sViewsWithIds.put(com.meldatro.R.id.p3, 24);
        sViewsWithIds.put(com.meldatro.R.id.q3, 25);
        sViewsWithIds.put(com.meldatro.R.id.L4, 26);
        // R.id.x maps to slot 27, which the constructor passes third as a RelativeLayout.
        sViewsWithIds.put(com.meldatro.R.id.x, 27);
        sViewsWithIds.put(com.meldatro.R.id.y, 28);
        sViewsWithIds.put(com.meldatro.R.id.Sc, 29);
        sViewsWithIds.put(com.meldatro.R.id.n3, 30);
        sViewsWithIds.put(com.meldatro.R.id.I4, 31);
        sViewsWithIds.put(com.meldatro.R.id.v, 32);
        sViewsWithIds.put(com.meldatro.R.id.w, 33);
        sViewsWithIds.put(com.meldatro.R.id.v1, 34);
        sViewsWithIds.put(com.meldatro.R.id.o9, 35);
        sViewsWithIds.put(com.meldatro.R.id.n9, 36);
        sViewsWithIds.put(com.meldatro.R.id.L3, 37);
        sViewsWithIds.put(com.meldatro.R.id.Xb, 38);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout8;

    public RefreshListBinding25(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: the root at 0 plus 38 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding25(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot filled by a view of another type makes its cast throw ClassCastException; an id
        // missing from the tree passes null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (views.BaseBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (views.DinTextView) bindings[37]
            , (views.DinEditText) bindings[31]
            , (views.DinEditText) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (views.PingTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (views.FakeBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (views.DinTextView) bindings[7]
            , (views.DinTextView) bindings[8]
            , (views.DinTextView) bindings[6]
            );
        // Slot 0 is the LinearLayout root, kept here rather than passed to the parent.
        this.rootLayout8 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognize the root.
        this.rootLayout8.setTag(null);

        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites dirtyFlags with 1 while holding the lock, then requests a rebind after releasing
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while dirtyFlags is nonzero; the initial all-ones value also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id is accepted and reported set; the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Always false, so observed objects never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag only, leaving every view as it is.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
