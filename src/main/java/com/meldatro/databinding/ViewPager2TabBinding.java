/*
 * Binds a tabbed layout built on ViewPager2 under a LinearLayout root. It holds an ImageView, two
 * FrameLayouts, a DinTextView, a LinearLayout, a TextView, a SlidingTabLayout2 and the pager. The
 * public constructor maps nine slots, and the private one casts each to its type, passes them to
 * the superclass and requests a first rebind. Nothing is observed, so dirtyFlags alone tracks
 * pending work.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

import views.DinTextView;

public class ViewPager2TabBinding extends TabPager2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight ids fill slots 1 to 8 in listed order. With slot 0 for the root, the array passed to
     * mapBindings has 9 entries.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bh, 1);
        viewIdMap.put(R.id.pb, 2);
        viewIdMap.put(R.id.mo, 3);
        viewIdMap.put(R.id.Wj, 4);
        viewIdMap.put(R.id.Vj, 5);
        viewIdMap.put(R.id.tj, 6);
        viewIdMap.put(R.id.qj, 7);
        viewIdMap.put(R.id.Un, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ViewPager2TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view values are written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ViewPager2TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: slot 2 (FrameLayout) and slot 1 (ImageView)
        // come first, then slots 7, 6, 5, 4 and 8, and slot 3 (DinTextView) comes last. Slots 2
        // and 6 are both FrameLayout, so a cast would not catch those two being swapped.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
                , (SlidingTabLayout2) bindings[7]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (ViewPager2) bindings[8]
                , (DinTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, once every field and the root tag are set.
        invalidateAll();
    }

}
