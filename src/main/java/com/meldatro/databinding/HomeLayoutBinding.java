/*
 * Wires an inflated home screen view tree into typed view references and runs a binding cycle that
 * has no expressions to evaluate. The public constructor finds the views through mapBindings. The
 * private constructor hands them to the HomePageBinding superclass, tags the root and invalidates.
 * The dirtyFlags word, guarded by this object's monitor, is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

import skin.support.widget.SkinCompatTextView;

import views.DinTextView;
import views.FakeBoldTextView;
import views.skinView.SkinIndicatorView;

public class HomeLayoutBinding extends HomePageBinding {

    /**
     * Null because this layout embeds no included binding layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array, which mapBindings uses to place views
     * found by id; slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bh, 1);
        viewIds.put(R.id.pb, 2);
        viewIds.put(R.id.mo, 3);
        viewIds.put(R.id.Wj, 4);
        viewIds.put(R.id.Vj, 5);
        viewIds.put(R.id.W2, 6);
        viewIds.put(R.id.Yi, 7);
        viewIds.put(R.id.O, 8);
        viewIds.put(R.id.co, 9);
        viewIds.put(R.id.m0, 10);
        viewIds.put(R.id.v8, 11);
        viewIds.put(R.id.qa, 12);
        viewIds.put(R.id.io, 13);
        viewIds.put(R.id.ra, 14);
        viewIds.put(R.id.pa, 15);
        viewIds.put(R.id.Hj, 16);
        viewIds.put(R.id.Wd, 17);
        viewIds.put(R.id.Sb, 18);
        viewIds.put(R.id.Yd, 19);
        viewIds.put(R.id.Ek, 20);
        viewIds.put(R.id.Rb, 21);
        viewIds.put(R.id.qj, 22);
        viewIds.put(R.id.Zn, 23);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public HomeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at index 0 plus the 23 id-mapped views at 1 to 23. It
        // must stay one above the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }
    private HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, and the argument order must match the superclass
        // constructor's parameters; for example, slot 8 holds the AppBarLayout and slot 10 the
        // BannerViewPager. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[8]
            , (BannerViewPager) bindings[10]
            , (LinearLayout) bindings[6]
            , (SkinIndicatorView) bindings[11]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (FakeBoldTextView) bindings[14]
            , (FrameLayout) bindings[2]
            , (SkinCompatTextView) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[19]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[7]
            , (SlidingTabLayout2) bindings[22]
            , (DinTextView) bindings[16]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[20]
            , (ViewPager2) bindings[23]
            , (ViewPager2) bindings[9]
            , (AVLoadingIndicatorView) bindings[13]
            , (DinTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the layout gave the root for mapBindings to find it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the single flag this class uses, and setting it replaces the initial -1,
            // so any non-zero value means a rebind is pending.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a later executeBindings pass rather than running
        // one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the lock so a flag write from another thread is seen; the result is true from
        // construction until the first executeBindings clears the word.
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
        // Reports any variable id as accepted and keeps nothing; no code here reads a variable.
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no rebind is needed.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to apply;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

}
