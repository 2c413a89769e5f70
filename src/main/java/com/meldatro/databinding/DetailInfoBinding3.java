/*
 * Binds a detail layout of 32 views, mostly text views with three RelativeLayouts and a root
 * LinearLayout, and passes every one of them to ProfileDetailBinding. Nothing is observed and no
 * variables exist, so the dirty flag only records that the first pass is due. invalidateAll sets
 * that flag and requests a rebind, and executeBindings clears it and changes no view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class DetailInfoBinding3 extends ProfileDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // The 31 ids fill slots 1 through 31 and slot 0 is the root, which is why mapBindings is
        // asked for 32 entries. Adding a view needs a new id here, a larger count and a matching
        // argument below.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.Cj, 1);
        SPARSE_VIEWS.put(R.id.Lp, 2);
        SPARSE_VIEWS.put(R.id.Kp, 3);
        SPARSE_VIEWS.put(R.id.sp, 4);
        SPARSE_VIEWS.put(R.id.rp, 5);
        SPARSE_VIEWS.put(R.id.a9, 6);
        SPARSE_VIEWS.put(R.id.Z8, 7);
        SPARSE_VIEWS.put(R.id.d6, 8);
        SPARSE_VIEWS.put(R.id.U6, 9);
        SPARSE_VIEWS.put(R.id.T6, 10);
        SPARSE_VIEWS.put(R.id.bc, 11);
        SPARSE_VIEWS.put(R.id.ac, 12);
        SPARSE_VIEWS.put(R.id.c9, 13);
        SPARSE_VIEWS.put(R.id.b9, 14);
        SPARSE_VIEWS.put(R.id.V5, 15);
        SPARSE_VIEWS.put(R.id.ij, 16);
        SPARSE_VIEWS.put(R.id.hj, 17);
        SPARSE_VIEWS.put(R.id.q7, 18);
        SPARSE_VIEWS.put(R.id.p7, 19);
        SPARSE_VIEWS.put(R.id.Hp, 20);
        SPARSE_VIEWS.put(R.id.Gp, 21);
        SPARSE_VIEWS.put(R.id.ip, 22);
        SPARSE_VIEWS.put(R.id.hp, 23);
        SPARSE_VIEWS.put(R.id.K3, 24);
        SPARSE_VIEWS.put(R.id.J3, 25);
        SPARSE_VIEWS.put(R.id.g9, 26);
        SPARSE_VIEWS.put(R.id.f9, 27);
        SPARSE_VIEWS.put(R.id.Nq, 28);
        SPARSE_VIEWS.put(R.id.Mq, 29);
        SPARSE_VIEWS.put(R.id.n4, 30);
        SPARSE_VIEWS.put(R.id.m4, 31);
    }

    public DetailInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 must cover the highest slot used. Slot 31 would fall outside a smaller
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, SPARSE_VIEWS));
    }
    private DetailInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so it is the slot chosen at each position, not the id order
        // above, that decides which parent field gets which view. The root, slot 0, goes in at
        // position 17. A cast throws ClassCastException at construction if a slot's view is not of
        // the stated type.
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            );
        // Clears the layout tag on the view the parent stores as footerLayout, then setRootTag
        // ties root to this binding.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, overwriting the all-ones starting value. requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id as set without storing a value.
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
            // Clearing the flags is the entire pass, because no view reads bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
