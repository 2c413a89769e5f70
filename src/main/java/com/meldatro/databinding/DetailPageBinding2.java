/*
 * Binds a LinearLayout root to nineteen child views found by resource id and passes them to the
 * parent binding; it has no binding expressions of its own. The public constructor runs
 * mapBindings to fill a 20-slot array, and the private one casts each slot to the type the parent
 * constructor expects. One dirtyFlags value records whether a rebind is pending. invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, each
 * under the same lock on this.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class DetailPageBinding2 extends PingDinBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the ids take slots 1 to 19, and the count passed to mapBindings must be at
        // least 20.
        VIEWS_WITH_IDS.put(R.id.p0, 1);
        VIEWS_WITH_IDS.put(R.id.Ya, 2);
        VIEWS_WITH_IDS.put(R.id.kc, 3);
        VIEWS_WITH_IDS.put(R.id.mj, 4);
        VIEWS_WITH_IDS.put(R.id.Hq, 5);
        VIEWS_WITH_IDS.put(R.id.Ef, 6);
        VIEWS_WITH_IDS.put(R.id.wj, 7);
        VIEWS_WITH_IDS.put(R.id.Dg, 8);
        VIEWS_WITH_IDS.put(R.id.Eg, 9);
        VIEWS_WITH_IDS.put(R.id.Jf, 10);
        VIEWS_WITH_IDS.put(R.id.Nf, 11);
        VIEWS_WITH_IDS.put(R.id.Mf, 12);
        VIEWS_WITH_IDS.put(R.id.Ff, 13);
        VIEWS_WITH_IDS.put(R.id.gj, 14);
        VIEWS_WITH_IDS.put(R.id.Ig, 15);
        VIEWS_WITH_IDS.put(R.id.Hg, 16);
        VIEWS_WITH_IDS.put(R.id.Vo, 17);
        VIEWS_WITH_IDS.put(R.id.Qi, 18);
        VIEWS_WITH_IDS.put(R.id.Go, 19);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public DetailPageBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // The slots are not passed in numeric order. Each argument position follows the parent
        // constructor, and its index is whatever VIEWS_WITH_IDS gave that view; for example, slot
        // 13 (R.id.Ff) goes fifth. A view of the wrong class fails here with ClassCastException,
        // and the 0 means no observed local fields.
        super(bindingComponent, root, 0,
                (views.BaseBar) bindingManager[1],
                (views.PingTextView) bindingManager[2],
                (android.widget.TextView) bindingManager[3],
                (android.widget.TextView) bindingManager[6],
                (views.DinTextView) bindingManager[13],
                (views.DinTextView) bindingManager[10],
                (views.DinTextView) bindingManager[12],
                (android.widget.TextView) bindingManager[11],
                (android.widget.FrameLayout) bindingManager[8],
                (views.DinTextView) bindingManager[9],
                (views.DinTextView) bindingManager[16],
                (android.widget.FrameLayout) bindingManager[15],
                (android.widget.TextView) bindingManager[18],
                (views.DinTextView) bindingManager[14],
                (views.DinTextView) bindingManager[4],
                (views.DinTextView) bindingManager[7],
                (android.widget.TextView) bindingManager[19],
                (views.DinTextView) bindingManager[17],
                (android.widget.TextView) bindingManager[5]);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        // Clears the tag on the root that mapBindings read while mapping; setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        // Returns true for any variable id without storing the value, and no binding reads it.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass because no expressions are bound; the lock matches
        // the one taken in invalidateAll and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
