/*
 * Connects the twenty-one views found by id in a home screen layout rooted in a LinearLayout to
 * TabbedHomeBinding's fields, with no bound variables and no included layouts. mapBindings fills a
 * twenty-two-slot array by walking the root. The private constructor casts each slot to the view
 * class the superclass expects and passes them in that constructor's parameter order. A single
 * dirty flag is kept: invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is still set.
 */
package com.meldatro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 主界面
 */
public class MainTabsBinding extends TabbedHomeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot. The slots run from 1 to 21 with no gaps because
        // slot 0 is the root, and the count of 22 given to mapBindings is one more than the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.R.id.Ji, 1);
        sViewsWithIds.put(com.meldatro.R.id.a0, 2);
        sViewsWithIds.put(com.meldatro.R.id.Yj, 3);
        sViewsWithIds.put(com.meldatro.R.id.bb, 4);
        sViewsWithIds.put(com.meldatro.R.id.E9, 5);
        sViewsWithIds.put(com.meldatro.R.id.Tj, 6);
        sViewsWithIds.put(com.meldatro.R.id.Pf, 7);
        sViewsWithIds.put(com.meldatro.R.id.Wj, 8);
        sViewsWithIds.put(com.meldatro.R.id.Vj, 9);
        sViewsWithIds.put(com.meldatro.R.id.tj, 10);
        sViewsWithIds.put(com.meldatro.R.id.qj, 11);
        sViewsWithIds.put(com.meldatro.R.id.sj, 12);
        sViewsWithIds.put(com.meldatro.R.id.ok, 13);
        sViewsWithIds.put(com.meldatro.R.id.Yi, 14);
        sViewsWithIds.put(com.meldatro.R.id.Be, 15);
        sViewsWithIds.put(com.meldatro.R.id.Jl, 16);
        sViewsWithIds.put(com.meldatro.R.id.N6, 17);
        sViewsWithIds.put(com.meldatro.R.id.ll, 18);
        sViewsWithIds.put(com.meldatro.R.id.W, 19);
        sViewsWithIds.put(com.meldatro.R.id.g8, 20);
        sViewsWithIds.put(com.meldatro.R.id.Zn, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public MainTabsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in slot order: the first parameter gets slot 19 and the second gets
        // slot 2. Adding a view means inserting its cast at the superclass's parameter position
        // and giving it an unused slot in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (views.BackView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.GridLayout) bindings[20]
            , (views.DinTextView) bindings[5]
            , (views.PingTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (views.StatusView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (views.PingTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (views.DinTextView) bindings[3]
            , (views.ViewsFlipper) bindings[13]
            , (views.DinTextView) bindings[18]
            , (views.DinTextView) bindings[16]
            , (views.MotionEventViewPager) bindings[21]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed the root in slot 0; setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    /**
     * Only clears the flag, because there are no variable expressions to evaluate. After the first
     * pass, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
