/*
 * Binds a layout rooted in a RelativeLayout to the nineteen view fields of StockIndexPageBinding,
 * including a SlidingTabLayout and a NoScrollViewPager. mapBindings resolves the views into a
 * nineteen-slot array once in the constructor. Unlike most bindings, the root in slot 0 is passed
 * to the superclass as one of its views rather than kept in a field here. With no includes,
 * observable fields or variables, mDirtyFlags is the only state. invalidateAll sets it to 0x1, and
 * executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class MarketHeaderBinding extends StockIndexPageBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen ids fill slots 1 to 18, and slot 0 is the root, giving the count of 19 used by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Zj, 1);
        sViewsWithIds.put(R.id.kc, 2);
        sViewsWithIds.put(R.id.Ya, 3);
        sViewsWithIds.put(R.id.mj, 4);
        sViewsWithIds.put(R.id.D9, 5);
        sViewsWithIds.put(R.id.c2, 6);
        sViewsWithIds.put(R.id.s7, 7);
        sViewsWithIds.put(R.id.Zc, 8);
        sViewsWithIds.put(R.id.E, 9);
        sViewsWithIds.put(R.id.Ja, 10);
        sViewsWithIds.put(R.id.D2, 11);
        sViewsWithIds.put(R.id.Wn, 12);
        sViewsWithIds.put(R.id.a0, 13);
        sViewsWithIds.put(R.id.Ua, 14);
        sViewsWithIds.put(R.id.ea, 15);
        sViewsWithIds.put(R.id.qj, 16);
        sViewsWithIds.put(R.id.Un, 17);
        sViewsWithIds.put(R.id.J7, 18);
    }

    public MarketHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A slot whose id is not found under root is left null in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MarketHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered. The views go in superclass order, not slot order:
        // slot 9 first, slot 13 second, and the root from slot 0 eighth.
        super(bindingComponent, root, 0
            , (views.DinTextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (views.DinTextView) bindings[6]
            , (views.DinTextView) bindings[11]
            , (views.DinTextView) bindings[7]
            , (android.widget.ImageButton) bindings[18]
            , (views.DinTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (views.DinTextView) bindings[10]
            , (views.StockMajorIndex) bindings[14]
            , (views.PingTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (views.DinTextView) bindings[8]
            , (views.DinTextView) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (views.NoScrollViewPager) bindings[17]
            , (views.DinTextView) bindings[12]
            );
        // Clears the layout marker on headerLayout. setRootTag then stores this binding on root
        // for later lookup.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds all ones from its initializer; this call sets it to 0x1 and
        // requests the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same monitor used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, because 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any change returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
