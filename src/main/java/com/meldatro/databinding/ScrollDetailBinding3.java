/*
 * Wires a LinearLayout-rooted detail screen to ScrollFormBinding: a views.BaseBar, a ScrollView,
 * and many views.DinTextView, TextView and FrameLayout fields, plus a few other text and layout
 * views. The constructor walks the tree once into thirty-one slots, casts slots 1 to 30 to the
 * superclass's parameter types and schedules one rebind. No variables, includes or observed fields
 * exist, so every binding pass only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ScrollDetailBinding3 extends ScrollFormBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id gets its own slot from 1 to 30; slot 0 is kept for the root, which is why
        // mapBindings is sized 31.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.p0, 1);
        viewsWithIds.put(R.id.Xg, 2);
        viewsWithIds.put(R.id.Ya, 3);
        viewsWithIds.put(R.id.kc, 4);
        viewsWithIds.put(R.id.mj, 5);
        viewsWithIds.put(R.id.Di, 6);
        viewsWithIds.put(R.id.hintText, 7);
        viewsWithIds.put(R.id.Ef, 8);
        viewsWithIds.put(R.id.Jf, 9);
        viewsWithIds.put(R.id.Nf, 10);
        viewsWithIds.put(R.id.Mf, 11);
        viewsWithIds.put(R.id.Ff, 12);
        viewsWithIds.put(R.id.Lf, 13);
        viewsWithIds.put(R.id.Ig, 14);
        viewsWithIds.put(R.id.Hg, 15);
        viewsWithIds.put(R.id.If, 16);
        viewsWithIds.put(R.id.Hf, 17);
        viewsWithIds.put(R.id.L1, 18);
        viewsWithIds.put(R.id.K1, 19);
        viewsWithIds.put(R.id.Gf, 20);
        viewsWithIds.put(R.id.hr, 21);
        viewsWithIds.put(R.id.gr, 22);
        viewsWithIds.put(R.id.dk, 23);
        viewsWithIds.put(R.id.ck, 24);
        viewsWithIds.put(R.id.Qg, 25);
        viewsWithIds.put(R.id.Pg, 26);
        viewsWithIds.put(R.id.Og, 27);
        viewsWithIds.put(R.id.Wg, 28);
        viewsWithIds.put(R.id.titleText, 29);
        viewsWithIds.put(R.id.u1, 30);
    }
    /**
     * Starts at -1, but invalidateAll sets it to 0x1 inside the constructor.
     */
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout4;

    public ScrollDetailBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A view missing from the layout leaves its slot, and so its field, null; a view whose
        // class differs from its cast throws ClassCastException in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds));
    }
    private ScrollDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, not slot order: slot 30 (R.id.u1) is second as a
        // TextView, slot 19 (R.id.K1) is third as a views.DinTextView, and slot 2 (R.id.Xg) is the
        // ScrollView near the end.
        super(bindingComponent, root, 0
            , (views.BaseBar) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (views.DinTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (views.PingTextView) bindings[3]
            , (views.FakeBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (views.DinTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (views.DinTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (views.DinTextView) bindings[9]
            , (views.DinTextView) bindings[13]
            , (views.DinTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (views.DinTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (views.DinTextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ScrollView) bindings[2]
            , (views.FakeBoldTextView) bindings[6]
            , (views.DinTextView) bindings[5]
            , (views.DinTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (views.DinTextView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            );

        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it; setRootTag below then stores this
        // binding on the root.
        this.rootLayout4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit and means a full rebind is due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this flag decides.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can call for a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
