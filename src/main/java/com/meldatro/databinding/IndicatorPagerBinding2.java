/*
 * Binds a layout whose root FrameLayout holds a ViewPager2 and a SkinIndicatorView, and hands both
 * to Pager2Binding. The layout has no included layouts and no observed fields, so its only state
 * is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meldatro.R;

import views.skinView.SkinIndicatorView;

public class IndicatorPagerBinding2 extends Pager2Binding {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewPager2, 1);
    sViewsWithIds.put(R.id.indicatorView, 2);
  }

  private long mDirtyFlags = -1L;
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  public IndicatorPagerBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Three slots: 0 for the root, 1 for viewPager2 and 2 for indicatorView, as listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IndicatorPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, which is why onFieldChange always returns false. The superclass
    // takes the indicator before the pager.
    super(bindingComponent, root, 0
        , (SkinIndicatorView) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
}
