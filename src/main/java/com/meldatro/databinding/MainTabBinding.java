/*
 * Binds a tabbed page rooted in a LinearLayout: ten views, from a header row to a SlidingTabLayout
 * and a ViewPager, are found by id and passed to TabPagerHeaderBinding. The constructor maps the
 * views, stores this binding on the root and requests a binding pass. That pass only clears the
 * dirty flag, so linking the tab strip to the pager and filling the header text are left to the
 * caller through the superclass fields.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatro.R;

import views.BackView;
import views.DinTextView;
import views.PingTextView;

public class MainTabBinding extends TabPagerHeaderBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten ids plus the root in slot 0 make the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.ping_text, 2);
        sViewsWithIds.put(R.id.tab_header_title, 3);
        sViewsWithIds.put(R.id.tab_header_total, 4);
        sViewsWithIds.put(R.id.tab_header_left, 5);
        sViewsWithIds.put(R.id.tab_header_right, 6);
        sViewsWithIds.put(R.id.tab_header_image, 7);
        sViewsWithIds.put(R.id.tab_container, 8);
        sViewsWithIds.put(R.id.sliding_tab_layout, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRoot;

    public MainTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the index order: back_view (1), ping_text (2),
        // tab_header_title (3), tab_header_image (7), sliding_tab_layout (9), tab_container (8),
        // view_pager (10), then tab_header_left (5), tab_header_right (6) and tab_header_total
        // (4). Those last three are all DinTextView, so swapping them still compiles and casts but
        // wires the wrong text.
        super(bindingComponent, root, 0, (BackView) bindings[1], (PingTextView) bindings[2], (DinTextView) bindings[3], (ImageView) bindings[7], (SlidingTabLayout) bindings[9], (FrameLayout) bindings[8], (ViewPager) bindings[10], (DinTextView) bindings[5], (DinTextView) bindings[6], (DinTextView) bindings[4]);
        // Becomes 1 once invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared so setRootTag can store this binding there.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any thread may call this; the lock keeps the flag consistent with a running
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every id is reported as accepted and the value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
