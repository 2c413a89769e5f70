/*
 * Finds twenty-eight views of one layout and passes them to the parent binding class. They include
 * frame layouts, plain views, progress bars from a skin support library and custom text views.
 * After construction the binding only records whether a rebind is pending, because the layout
 * declares no variables or observed fields. invalidateAll marks the binding dirty and asks for a
 * rebind, executeBindings clears the mark, and each step holds the object's lock.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ProgressDetailBinding extends ProgressPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();
    static {
        sparseViewIds.put(R.id.Xa, 1);
        sparseViewIds.put(R.id.Ne, 2);
        sparseViewIds.put(R.id.pd, 3);
        sparseViewIds.put(R.id.yd, 4);
        sparseViewIds.put(R.id.qd, 5);
        sparseViewIds.put(R.id.zd, 6);
        sparseViewIds.put(R.id.rd, 7);
        sparseViewIds.put(R.id.Ad, 8);
        sparseViewIds.put(R.id.sd, 9);
        sparseViewIds.put(R.id.Bd, 10);
        sparseViewIds.put(R.id.xd, 11);
        sparseViewIds.put(R.id.y9, 12);
        sparseViewIds.put(R.id.Ij, 13);
        sparseViewIds.put(R.id.r9, 14);
        sparseViewIds.put(R.id.Jj, 15);
        sparseViewIds.put(R.id.Q6, 16);
        sparseViewIds.put(R.id.Kj, 17);
        sparseViewIds.put(R.id.a7, 18);
        sparseViewIds.put(R.id.K, 19);
        sparseViewIds.put(R.id.Lj, 20);
        sparseViewIds.put(R.id.ri, 21);
        sparseViewIds.put(R.id.Mj, 22);
        sparseViewIds.put(R.id.x1, 23);
        sparseViewIds.put(R.id.Uo, 24);
        sparseViewIds.put(R.id.R5, 25);
        sparseViewIds.put(R.id.Rg, 26);
        sparseViewIds.put(R.id.N, 27);
        sparseViewIds.put(R.id.M, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProgressDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is the highest slot, 28, plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, sparseViewIds));
    }
    private ProgressDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 19 is first and
        // slot 24 is last. The four progress bars are slots 4, 6, 8 and 10, in that order. A cast
        // fails at construction if the layout holds another view type at a slot, so the map and
        // this list must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (views.DinTextView) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (skin.support.widget.SkinCompatProgressBar) bindings[4]
            , (skin.support.widget.SkinCompatProgressBar) bindings[6]
            , (skin.support.widget.SkinCompatProgressBar) bindings[8]
            , (skin.support.widget.SkinCompatProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (views.DinTextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (views.DinTextView) bindings[13]
            , (views.DinTextView) bindings[15]
            , (views.DinTextView) bindings[17]
            , (views.DinTextView) bindings[20]
            , (views.DinTextView) bindings[22]
            , (views.DinTextView) bindings[24]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then links this binding to the root view so it
        // can be retrieved from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first rebind, so a new binding reports pending
        // work until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views; the only effect is that hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
