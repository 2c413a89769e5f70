/*
 * Binds a fixed detail-screen layout, finding its views once by id and handing them to the
 * superclass as typed fields; no variables or observed fields update them. The public constructor
 * maps the inflated tree into a 54-slot array, and the private one casts each slot to the view
 * type the superclass expects, then marks everything dirty. dirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DynamicExpandableTextView;

public class DetailInfoBinding4 extends ExpandableTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the array mapBindings returns; slot 0 is left for
     * the root view, so these entries fill slots 1 through 53.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.p0, 1);
        sViewsWithIds.put(R.id.P2, 2);
        sViewsWithIds.put(R.id.nc, 3);
        sViewsWithIds.put(R.id.Ya, 4);
        sViewsWithIds.put(R.id.kc, 5);
        sViewsWithIds.put(R.id.mj, 6);
        sViewsWithIds.put(R.id.Hq, 7);
        sViewsWithIds.put(R.id.Si, 8);
        sViewsWithIds.put(R.id.V5, 9);
        sViewsWithIds.put(R.id.pd, 10);
        sViewsWithIds.put(R.id.fa, 11);
        sViewsWithIds.put(R.id.qd, 12);
        sViewsWithIds.put(R.id.ga, 13);
        sViewsWithIds.put(R.id.rd, 14);
        sViewsWithIds.put(R.id.ha, 15);
        sViewsWithIds.put(R.id.sd, 16);
        sViewsWithIds.put(R.id.ia, 17);
        sViewsWithIds.put(R.id.xd, 18);
        sViewsWithIds.put(R.id.d6, 19);
        sViewsWithIds.put(R.id.td, 20);
        sViewsWithIds.put(R.id.ja, 21);
        sViewsWithIds.put(R.id.ud, 22);
        sViewsWithIds.put(R.id.ka, 23);
        sViewsWithIds.put(R.id.vd, 24);
        sViewsWithIds.put(R.id.la, 25);
        sViewsWithIds.put(R.id.wd, 26);
        sViewsWithIds.put(R.id.Ij, 27);
        sViewsWithIds.put(R.id.Jj, 28);
        sViewsWithIds.put(R.id.Kj, 29);
        sViewsWithIds.put(R.id.a7, 30);
        sViewsWithIds.put(R.id.Lj, 31);
        sViewsWithIds.put(R.id.Mj, 32);
        sViewsWithIds.put(R.id.L, 33);
        sViewsWithIds.put(R.id.J, 34);
        sViewsWithIds.put(R.id.x1, 35);
        sViewsWithIds.put(R.id.Uo, 36);
        sViewsWithIds.put(R.id.R5, 37);
        sViewsWithIds.put(R.id.Rg, 38);
        sViewsWithIds.put(R.id.h3, 39);
        sViewsWithIds.put(R.id.Lo, 40);
        sViewsWithIds.put(R.id.No, 41);
        sViewsWithIds.put(R.id.Y8, 42);
        sViewsWithIds.put(R.id.cc, 43);
        sViewsWithIds.put(R.id.Te, 44);
        sViewsWithIds.put(R.id.H6, 45);
        sViewsWithIds.put(R.id.Fq, 46);
        sViewsWithIds.put(R.id.up, 47);
        sViewsWithIds.put(R.id.Sk, 48);
        sViewsWithIds.put(R.id.L0, 49);
        sViewsWithIds.put(R.id.K0, 50);
        sViewsWithIds.put(R.id.Fg, 51);
        sViewsWithIds.put(R.id.Eg, 52);
        sViewsWithIds.put(R.id.c7, 53);
    }

    /**
     * Root RelativeLayout from slot 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public DetailInfoBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the array size: the root at slot 0 plus the 53 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private DetailInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example the first argument is slot 34 and the second is slot 33. The third argument, 0,
        // is the count of observed local fields, which is why onFieldChange has nothing to handle.
        // A slot whose view type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[34], (RelativeLayout) bindings[33],
                (BaseBar) bindings[1], (TextView) bindings[50], (ImageView) bindings[49],
                (RelativeLayout) bindings[35], (TextView) bindings[2], (TextView) bindings[39],
                (RelativeLayout) bindings[37], (LinearLayout) bindings[9], (LinearLayout) bindings[19],
                (TextView) bindings[45], (LinearLayout) bindings[30], (DynamicExpandableTextView) bindings[53],
                (TextView) bindings[42], (View) bindings[11], (View) bindings[13], (View) bindings[15],
                (View) bindings[17], (View) bindings[21], (View) bindings[23], (View) bindings[25],
                (TextView) bindings[4], (TextView) bindings[43], (TextView) bindings[5],
                (LinearLayout) bindings[3], (View) bindings[10], (View) bindings[12], (View) bindings[14],
                (View) bindings[16], (View) bindings[20], (View) bindings[22], (View) bindings[24],
                (View) bindings[26], (View) bindings[18], (TextView) bindings[44], (TextView) bindings[52],
                (FrameLayout) bindings[51], (TextView) bindings[38], (ScrollView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[29], (TextView) bindings[31], (TextView) bindings[32],
                (TextView) bindings[48], (TextView) bindings[40], (TextView) bindings[41],
                (TextView) bindings[36], (TextView) bindings[47], (TextView) bindings[46],
                (TextView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps reads and writes of dirtyFlags consistent between threads that invalidate
        // and the thread that runs the pass.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called outside the lock, so scheduling the pass does not hold this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so setting a variable never changes a view
        // here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is written, so views keep whatever state the
            // layout or other code gave them.
            this.dirtyFlags = 0;
        }
    }
}
