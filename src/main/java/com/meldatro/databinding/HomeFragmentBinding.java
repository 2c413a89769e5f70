/*
 * Binds a tabbed home screen, seventeen views under a SmartRefreshLayout root, onto the typed
 * fields of TabbedRefreshListBinding. The constructor fills a seventeen-slot array from VIEWS,
 * passes every slot to the parent in the parent's parameter order, clears the root's tag, attaches
 * the binding to the root and requests a first bind. With no variables or observed fields,
 * executeBindings only resets mDirtyFlags to zero, so hasPendingBindings is true from construction
 * or an invalidation until that reset.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.FakeBoldTextView;

public class HomeFragmentBinding extends TabbedRefreshListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Ids fill slots 1 through 16; slot 0 is the root, which gives the seventeen-slot count
        // passed to mapBindings.
        VIEWS.put(R.id.appBarLayout, 1);
        VIEWS.put(R.id.topDivider, 2);
        VIEWS.put(R.id.headerTitle, 3);
        VIEWS.put(R.id.headerSubtitle, 4);
        VIEWS.put(R.id.headerCheckBox, 5);
        VIEWS.put(R.id.boldTitle, 6);
        VIEWS.put(R.id.summaryText, 7);
        VIEWS.put(R.id.detailText, 8);
        VIEWS.put(R.id.extraText, 9);
        VIEWS.put(R.id.tabLayout, 10);
        VIEWS.put(R.id.topFrame, 11);
        VIEWS.put(R.id.bottomFrame, 12);
        VIEWS.put(R.id.primaryList, 13);
        VIEWS.put(R.id.secondaryList, 14);
        VIEWS.put(R.id.placeholderLayout, 15);
        VIEWS.put(R.id.placeholderText, 16);
    }

    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public HomeFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS));
    }

    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: appBarLayout, slot 1, comes first and
        // headerCheckBox, slot 5, second, while the root bindings[0] is ninth; topDivider, slot 2,
        // is last and typed as a plain View.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CheckBox) bindings[5]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (SmartRefreshLayout) bindings[0]
            , (CommonTabLayout) bindings[10]
            , (TextView) bindings[3]
            , (FakeBoldTextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (View) bindings[2]
            );
        // refreshLayout is the parent's field for bindings[0], so this clears the root's tag and
        // works only after super has assigned it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules executeBindings.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so every change is reported as needing no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
