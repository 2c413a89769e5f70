/*
 * Wires a large LinearLayout-rooted page to PageContentBinding: a views.BaseBar, a
 * SmartRefreshLayout, a NestedScrollView, a CommonTabLayout, three RecyclerViews, two
 * views.DinEditText inputs, a Button, and many FrameLayout, LinearLayout, TextView, ImageView and
 * views.DinTextView fields. The constructor maps the view tree once into sixty-three slots, casts
 * slots 1 to 62 to the superclass's parameter types and schedules a rebind. No variables, includes
 * or observed fields exist, so each binding pass only resets the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class TabbedPageBinding extends PageContentBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, and the 62 ids below take slots 1 to 62 in order. The mapBindings
        // size in the constructor is therefore 63; a new id would take slot 63 and raise the size
        // to 64.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.p0, 1);
        viewsWithIds.put(R.id.Yi, 2);
        viewsWithIds.put(R.id.Xg, 3);
        viewsWithIds.put(R.id.Lk, 4);
        viewsWithIds.put(R.id.Jk, 5);
        viewsWithIds.put(R.id.Kk, 6);
        viewsWithIds.put(R.id.Mi, 7);
        viewsWithIds.put(R.id.Ya, 8);
        viewsWithIds.put(R.id.kc, 9);
        viewsWithIds.put(R.id.N8, 10);
        viewsWithIds.put(R.id.vr, 11);
        viewsWithIds.put(R.id.Xp, 12);
        viewsWithIds.put(R.id.bq, 13);
        viewsWithIds.put(R.id.re, 14);
        viewsWithIds.put(R.id.se, 15);
        viewsWithIds.put(R.id.ve, 16);
        viewsWithIds.put(R.id.te, 17);
        viewsWithIds.put(R.id.ue, 18);
        viewsWithIds.put(R.id.jd, 19);
        viewsWithIds.put(R.id.Yb, 20);
        viewsWithIds.put(R.id.ib, 21);
        viewsWithIds.put(R.id.Pm, 22);
        viewsWithIds.put(R.id.Nm, 23);
        viewsWithIds.put(R.id.Rm, 24);
        viewsWithIds.put(R.id.Om, 25);
        viewsWithIds.put(R.id.Op, 26);
        viewsWithIds.put(R.id.Qp, 27);
        viewsWithIds.put(R.id.Np, 28);
        viewsWithIds.put(R.id.Ee, 29);
        viewsWithIds.put(R.id.De, 30);
        // Slot 31 (R.id.M4) is cast to a LinearLayout and slot 34 (R.id.L4) to a
        // views.DinEditText; the view types in the layout must keep matching these casts.
        viewsWithIds.put(R.id.M4, 31);
        viewsWithIds.put(R.id.p3, 32);
        viewsWithIds.put(R.id.q3, 33);
        viewsWithIds.put(R.id.L4, 34);
        viewsWithIds.put(R.id.x, 35);
        viewsWithIds.put(R.id.y, 36);
        viewsWithIds.put(R.id.Rc, 37);
        viewsWithIds.put(R.id.Sc, 38);
        viewsWithIds.put(R.id.n3, 39);
        viewsWithIds.put(R.id.o3, 40);
        viewsWithIds.put(R.id.I4, 41);
        viewsWithIds.put(R.id.v, 42);
        viewsWithIds.put(R.id.w, 43);
        viewsWithIds.put(R.id.r3, 44);
        viewsWithIds.put(R.id.s3, 45);
        viewsWithIds.put(R.id.o9, 46);
        viewsWithIds.put(R.id.n9, 47);
        viewsWithIds.put(R.id.L3, 48);
        viewsWithIds.put(R.id.W6, 49);
        viewsWithIds.put(R.id.uq, 50);
        viewsWithIds.put(R.id.tq, 51);
        viewsWithIds.put(R.id.gc, 52);
        viewsWithIds.put(R.id.Xb, 53);
        viewsWithIds.put(R.id.qj, 54);
        viewsWithIds.put(R.id.D1, 55);
        viewsWithIds.put(R.id.E1, 56);
        viewsWithIds.put(R.id.pg, 57);
        viewsWithIds.put(R.id.xo, 58);
        viewsWithIds.put(R.id.yo, 59);
        viewsWithIds.put(R.id.xg, 60);
        // Slots 61 and 62 are passed as a LinearLayout and a TextView, both in the middle of the
        // superclass argument list.
        viewsWithIds.put(R.id.W4, 61);
        viewsWithIds.put(R.id.Z4, 62);
    }
    /**
     * Holds 0x1 while a rebind is due and 0 after executeBindings; the starting -1 never outlasts
     * the constructor.
     */
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public TabbedPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One walk of the tree fills the whole array, and any id absent from the layout leaves a
        // null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, includedLayouts, viewsWithIds));
    }
    private TabbedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order, not slot order: the first four arguments are
        // FrameLayouts from slots 42, 43, 35 and 36, and the BaseBar from slot 1 comes fifth. A
        // slot holding a different view class throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (views.BaseBar) bindings[1]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (views.DinTextView) bindings[48]
            , (views.DinEditText) bindings[41]
            , (views.DinEditText) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (views.DinTextView) bindings[49]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.FrameLayout) bindings[46]
            , (views.PingTextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[52]
            , (views.DinTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (views.DinTextView) bindings[17]
            , (views.DinTextView) bindings[18]
            , (views.DinTextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[54]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (views.DinTextView) bindings[12]
            , (views.DinTextView) bindings[13]
            , (views.DinTextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (views.DinTextView) bindings[11]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, before setRootTag stores this binding on
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so that the first pass is requested as soon as the binding is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single full-rebind bit under the lock shared with hasPendingBindings and
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variableId and value without storing them, returning true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reports a need to rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the views are only exposed as fields and are
            // never set from here.
            dirtyFlags = 0x0L;
        }
    }
}
