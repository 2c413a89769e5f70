/*
 * Maps the views of a badge layout, a FrameLayout root holding a text view and an inner frame,
 * onto the typed fields of TextFrameBinding. The constructor fills a three-slot array from VIEWS,
 * hands slots 1 and 2 to the parent and keeps slot 0, the root, for itself. It then attaches the
 * binding to the root and requests a first bind, which does nothing but clear mDirtyFlags because
 * no variables or observed fields exist.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class BadgeBinding extends TextFrameBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Each number is the array slot mapBindings puts that view into; slot 0 is the root, so
        // badgeText is bindings[1] and badgeFrame is bindings[2].
        VIEWS.put(R.id.badgeText, 1);
        VIEWS.put(R.id.badgeFrame, 2);
    }

    @androidx.annotation.NonNull
    private final FrameLayout mainLayout;

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    public BadgeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private BadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mainLayout = (FrameLayout) bindings[0];
        // Clears the root's plain view tag after mapping; setRootTag on the next line then
        // attaches this binding to the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces whatever was pending with the single bit 0x1, and requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
