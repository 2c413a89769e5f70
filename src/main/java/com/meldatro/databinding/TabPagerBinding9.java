/*
 * Binds a layout of a root LinearLayout and nine id-mapped views, among them a SlidingTabLayout
 * and a ViewPager, to the TabPagerBinding8 superclass. Construction maps the views, tags the root
 * and invalidates. dirtyFlags under this object's monitor is the only state: invalidateAll sets it
 * and executeBindings, which applies no expressions, clears it.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.DinTextView;

public class TabPagerBinding9 extends TabPagerBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 1 to 9 hold id-mapped views and slot 0 the root, which gives mapBindings its size
        // of 10; a new entry needs that size raised.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bh, 1);
        viewIds.put(R.id.pb, 2);
        viewIds.put(R.id.mo, 3);
        viewIds.put(R.id.Wj, 4);
        viewIds.put(R.id.Vj, 5);
        viewIds.put(R.id.tj, 6);
        viewIds.put(R.id.qj, 7);
        viewIds.put(R.id.L8, 8);
        viewIds.put(R.id.Zn, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public TabPagerBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private TabPagerBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 8 comes first as an ImageView, slot 7 is the
        // SlidingTabLayout and slot 9 comes last as the ViewPager. Swapping two slots hands the
        // superclass the wrong views or fails a cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (SlidingTabLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ViewPager) bindings[9]
            , (DinTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the starting -1 with the single flag bit that hasPendingBindings tests
            // for non-zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is nothing to react to, and false
        // requests no rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; the views keep whatever the layout set.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

}
