/*
 * Binds a queue screen laid out as a LinearLayout holding a BaseBar, a SmartRefreshLayout, a
 * TextView, a DinTextView and a QueueView. The constructors map these into six slots and pass them
 * to the superclass. The only state kept is dirtyFlags, which invalidateAll raises and
 * executeBindings clears.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;
import views.QueueView;

public class QueueListBinding extends BarRefreshQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids fill slots 1 to 5 in the order p0, Yi, Ya, kc, af. The private constructor casts by
     * slot, so any change here needs the same change there.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.p0, 1);
        viewIdMap.put(R.id.Yi, 2);
        viewIdMap.put(R.id.Ya, 3);
        viewIdMap.put(R.id.kc, 4);
        viewIdMap.put(R.id.af, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public QueueListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work while dirtyFlags is non-zero: from the -1 start, through the 1 set by
     * invalidateAll, until executeBindings stores 0.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private QueueListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 3 (TextView) and slot 4
        // (DinTextView) come before slot 5 (QueueView), and slot 2, the refresh layout, goes last.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (TextView) bindings[3], (DinTextView) bindings[4],
                (QueueView) bindings[5], (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind after the root tag is set.
        invalidateAll();
    }

}
