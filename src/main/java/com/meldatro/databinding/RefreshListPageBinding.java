/*
 * Binds a large page layout with a refresh container, a scroll view, a tab layout, several lists
 * and many text, edit and frame views, passing each to the superclass as a typed field. It
 * declares no variables and observes no fields, so after construction the only live state is
 * dirtyFlags, set by invalidateAll and cleared by executeBindings. Views are found once by id
 * during mapBindings, and any later change to their content comes from code outside this binding.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.PingTextView;

public class RefreshListPageBinding extends MainTabBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * 57 id entries fill slots 1 to 57; slot 0 is kept for the root, which mapBindings places
     * without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.Yi, 2);
        sViewsWithIds.put(R.id.Xg, 3);
        sViewsWithIds.put(R.id.Ya, 4);
        sViewsWithIds.put(R.id.kc, 5);
        sViewsWithIds.put(R.id.vr, 6);
        sViewsWithIds.put(R.id.Xp, 7);
        sViewsWithIds.put(R.id.bq, 8);
        sViewsWithIds.put(R.id.re, 9);
        sViewsWithIds.put(R.id.se, 10);
        sViewsWithIds.put(R.id.ve, 11);
        sViewsWithIds.put(R.id.te, 12);
        sViewsWithIds.put(R.id.ue, 13);
        sViewsWithIds.put(R.id.jd, 14);
        sViewsWithIds.put(R.id.Yb, 15);
        sViewsWithIds.put(R.id.ib, 16);
        sViewsWithIds.put(R.id.Pm, 17);
        sViewsWithIds.put(R.id.Nm, 18);
        sViewsWithIds.put(R.id.Rm, 19);
        sViewsWithIds.put(R.id.Om, 20);
        sViewsWithIds.put(R.id.Op, 21);
        sViewsWithIds.put(R.id.Qp, 22);
        sViewsWithIds.put(R.id.Np, 23);
        sViewsWithIds.put(R.id.Ee, 24);
        sViewsWithIds.put(R.id.De, 25);
        sViewsWithIds.put(R.id.M4, 26);
        sViewsWithIds.put(R.id.p3, 27);
        sViewsWithIds.put(R.id.q3, 28);
        sViewsWithIds.put(R.id.L4, 29);
        sViewsWithIds.put(R.id.x, 30);
        sViewsWithIds.put(R.id.y, 31);
        sViewsWithIds.put(R.id.Rc, 32);
        sViewsWithIds.put(R.id.Sc, 33);
        sViewsWithIds.put(R.id.n3, 34);
        sViewsWithIds.put(R.id.o3, 35);
        sViewsWithIds.put(R.id.I4, 36);
        sViewsWithIds.put(R.id.v, 37);
        sViewsWithIds.put(R.id.w, 38);
        sViewsWithIds.put(R.id.r3, 39);
        sViewsWithIds.put(R.id.s3, 40);
        sViewsWithIds.put(R.id.o9, 41);
        sViewsWithIds.put(R.id.n9, 42);
        sViewsWithIds.put(R.id.L3, 43);
        sViewsWithIds.put(R.id.W6, 44);
        sViewsWithIds.put(R.id.uq, 45);
        sViewsWithIds.put(R.id.tq, 46);
        sViewsWithIds.put(R.id.gc, 47);
        sViewsWithIds.put(R.id.Xb, 48);
        sViewsWithIds.put(R.id.qj, 49);
        sViewsWithIds.put(R.id.D1, 50);
        sViewsWithIds.put(R.id.E1, 51);
        sViewsWithIds.put(R.id.pg, 52);
        sViewsWithIds.put(R.id.xo, 53);
        sViewsWithIds.put(R.id.yo, 54);
        sViewsWithIds.put(R.id.xg, 55);
        sViewsWithIds.put(R.id.W4, 56);
        sViewsWithIds.put(R.id.Z4, 57);
    }

    /**
     * The root LinearLayout, kept only so its mapping tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets all 64 bits, so the binding is reported pending from construction.
     */
    private long dirtyFlags = -1;

    public RefreshListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the root at slot 0 plus 57 mapped ids; a new map entry past slot 57 needs this
        // count raised to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private RefreshListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots jump around: the first four
        // are 37, 38, 30 and 31, and the BaseBar from slot 1 is fifth. Each cast has to match the
        // view class in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[37], (FrameLayout) bindings[38],
                (FrameLayout) bindings[30], (FrameLayout) bindings[31], (BaseBar) bindings[1], (LinearLayout) bindings[50],
                (FrameLayout) bindings[51], (FrameLayout) bindings[34], (FrameLayout) bindings[35],
                (FrameLayout) bindings[27], (FrameLayout) bindings[28], (FrameLayout) bindings[39],
                (RecyclerView) bindings[40], (DinTextView) bindings[43], (DinEditText) bindings[36],
                (DinEditText) bindings[29], (LinearLayout) bindings[26], (LinearLayout) bindings[56],
                (TextView) bindings[57], (DinTextView) bindings[44], (TextView) bindings[42],
                (FrameLayout) bindings[41], (PingTextView) bindings[4], (TextView) bindings[16], (Button) bindings[48],
                (TextView) bindings[15], (LinearLayout) bindings[47], (DinTextView) bindings[5],
                (FrameLayout) bindings[32], (TextView) bindings[33], (LinearLayout) bindings[14],
                (LinearLayout) bindings[9], (TextView) bindings[10], (DinTextView) bindings[12],
                (DinTextView) bindings[13], (DinTextView) bindings[11], (TextView) bindings[25],
                (TextView) bindings[24], (RecyclerView) bindings[52], (RecyclerView) bindings[55],
                (NestedScrollView) bindings[3], (SmartRefreshLayout) bindings[2], (CommonTabLayout) bindings[49],
                (TextView) bindings[18], (ImageView) bindings[20], (FrameLayout) bindings[17],
                (TextView) bindings[19], (LinearLayout) bindings[53], (FrameLayout) bindings[54],
                (ImageView) bindings[23], (FrameLayout) bindings[21], (TextView) bindings[22],
                (DinTextView) bindings[7], (DinTextView) bindings[8], (DinTextView) bindings[46],
                (TextView) bindings[45], (DinTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on; setRootTag then stores this binding on the root
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is only requested once every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings; calling invalidateAll again before the pass runs just sets
        // the flag to 1 again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and stores nothing, so no variable can drive a view update.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so there is no observed field to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the pending state is cleared; the views are left as they are.
            this.dirtyFlags = 0;
        }
    }
}
