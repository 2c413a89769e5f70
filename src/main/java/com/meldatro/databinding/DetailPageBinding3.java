/*
 * Binds a RelativeLayout root to the fields of RelativeRowsBinding; the root contains one included
 * layout and 38 other views, mostly TextViews plus five RelativeLayouts and two ImageViews. The
 * included layout arrives as its own BackStatusBinding in slot 1, and this class keeps it in step
 * by passing invalidation, pending checks, the lifecycle owner and execution down to it. A change
 * reported by the included binding sets bit 0x1 of the dirty flags, while invalidateAll sets bit
 * 0x2. executeBindings clears both bits and then runs the child's bindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class DetailPageBinding3 extends RelativeRowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 40 here matches the 40 slots requested from mapBindings. The include sits under slot
        // 0 (the root), is named base_head, fills slot 1 and uses R.layout.q1, and slot 1 ends up
        // holding a binding object rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0
            , new String[] {"base_head"}
            , new int[] {1}
            , new int[] {R.layout.q1});
        // Plain ids start at slot 2 because the include already takes slot 1, and they run up to
        // 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tk, 2);
        sViewsWithIds.put(R.id.j6, 3);
        sViewsWithIds.put(R.id.e6, 4);
        sViewsWithIds.put(R.id.i6, 5);
        sViewsWithIds.put(R.id.g6, 6);
        sViewsWithIds.put(R.id.h6, 7);
        sViewsWithIds.put(R.id.p6, 8);
        sViewsWithIds.put(R.id.l6, 9);
        sViewsWithIds.put(R.id.m6, 10);
        sViewsWithIds.put(R.id.k6, 11);
        sViewsWithIds.put(R.id.o6, 12);
        sViewsWithIds.put(R.id.n6, 13);
        sViewsWithIds.put(R.id.Rq, 14);
        sViewsWithIds.put(R.id.Iq, 15);
        sViewsWithIds.put(R.id.Th, 16);
        sViewsWithIds.put(R.id.Sh, 17);
        sViewsWithIds.put(R.id.Uh, 18);
        sViewsWithIds.put(R.id.Vh, 19);
        sViewsWithIds.put(R.id.Jh, 20);
        sViewsWithIds.put(R.id.Xi, 21);
        sViewsWithIds.put(R.id.Mh, 22);
        sViewsWithIds.put(R.id.Nh, 23);
        sViewsWithIds.put(R.id.Ph, 24);
        sViewsWithIds.put(R.id.Oh, 25);
        sViewsWithIds.put(R.id.Kh, 26);
        sViewsWithIds.put(R.id.Ih, 27);
        sViewsWithIds.put(R.id.A7, 28);
        sViewsWithIds.put(R.id.Lh, 29);
        sViewsWithIds.put(R.id.Rh, 30);
        sViewsWithIds.put(R.id.Qh, 31);
        sViewsWithIds.put(R.id.z7, 32);
        sViewsWithIds.put(R.id.x9, 33);
        sViewsWithIds.put(R.id.Jp, 34);
        sViewsWithIds.put(R.id.Qk, 35);
        sViewsWithIds.put(R.id.t3, 36);
        sViewsWithIds.put(R.id.p8, 37);
        sViewsWithIds.put(R.id.Sk, 38);
        sViewsWithIds.put(R.id.a8, 39);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DetailPageBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DetailPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, which onFieldChange handles as id 0. The
        // include's binding object from slot 1 is passed as the thirteenth argument.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[36]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[8]
            , (BackStatusBinding) bindings[1]
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (ImageView) bindings[39]
            , (ImageView) bindings[37]
            , (TextView) bindings[33]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[35]
            , (TextView) bindings[38]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            );
        // Runs after super returns, so backStatusBinding is already assigned. It registers the
        // include as a child whose changes arrive at onFieldChange.
        this.setContainedBinding(this.backStatusBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 so a full invalidation stays distinct from the 0x1 bit set by
                // include changes.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the included binding so a full invalidation also covers the views it owns.
        backStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside this binding's lock, so pending work in either binding
        // counts.
        if (backStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.backStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only field registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHead((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, with flags at 0x0, a change with field id 0 leaves them at 0x1 and returns
     * true, asking for a rebind. Any other field id leaves the flags as they were and returns
     * false.
     */
    private boolean onChangeBaseHead(BackStatusBinding BaseHead, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change flagged during the child's pass
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        ViewDataBinding.executeBindingsOn(backStatusBinding);
    }
}
