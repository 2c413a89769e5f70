/*
 * Binds a LinearLayout-rooted view tree of fourteen identified views into the fields declared by
 * PriceDetailBinding. The ids are mapped to slots 1 to 14, and the base class fills a fifteen-slot
 * array from the root. The private constructor casts each slot to TextView, DinTextView,
 * PingTextView, FakeBoldTextView or RelativeLayout, following the superclass's parameter order.
 * Apart from the dirty flag, which is guarded by the object's lock, the binding keeps no state and
 * binds no variables.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public class PanelBinding extends PriceDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ya, 1);
        sViewsWithIds.put(R.id.kc, 2);
        sViewsWithIds.put(R.id.Oq, 3);
        sViewsWithIds.put(R.id.G6, 4);
        sViewsWithIds.put(R.id.M3, 5);
        sViewsWithIds.put(R.id.gf, 6);
        sViewsWithIds.put(R.id.ff, 7);
        sViewsWithIds.put(R.id.Fe, 8);
        sViewsWithIds.put(R.id.Ee, 9);
        sViewsWithIds.put(R.id.Ge, 10);
        sViewsWithIds.put(R.id.Qc, 11);
        sViewsWithIds.put(R.id.dr, 12);
        sViewsWithIds.put(R.id.U2, 13);
        sViewsWithIds.put(R.id.Xb, 14);
    }

    public PanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                        @androidx.annotation.NonNull View root) {
        // 15 is the root slot plus the fourteen ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameters: the first argument is
        // slot 13 as a TextView, then slots 5 and 4 as DinTextViews, then slot 1 as the
        // PingTextView. A view whose actual class differs from its cast throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (DinTextView) bindings[5]
                , (DinTextView) bindings[4]
                , (PingTextView) bindings[1]
                , (TextView) bindings[14]
                , (FakeBoldTextView) bindings[2]
                , (DinTextView) bindings[11]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (DinTextView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are computed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed to the superclass is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
