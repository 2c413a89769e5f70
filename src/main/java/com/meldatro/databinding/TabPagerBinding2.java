/*
 * Binds a linear-layout root holding a sliding tab strip and a ViewPager2, and declares no data
 * variables. mapBindings fills a three-slot array with the root in slot 0, tab_layout in 1 and
 * view_pager in 2. Binding state is just a dirty flag, set at creation and by invalidateAll and
 * cleared by executeBindings, which updates no views.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatro.R;

public class TabPagerBinding2 extends TabPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tab_layout, 1);
    viewIdMap.put(R.id.view_pager, 2);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
  }

  private TabPagerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (SlidingTabLayout2) bindings[1]
        , (ViewPager2) bindings[2]
        );
    // The root is cast to LinearLayout, so the layout's top view must be one. Its tag is then
    // cleared, and setRootTag links the root view to this binding.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing.
    switch (variableId) {
        default:
        return true;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            dirtyFlags = 0;
        }
  }
}
