/*
 * Concrete binding that looks up five views by id and passes them to the fields of
 * RefreshRecyclerBinding9, keeping its root LinearLayout privately. The layout has no includes,
 * variables or observable fields. dirtyFlags, guarded by the object's lock, is the only state:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings tests it against 0, and
 * executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public class RefreshListBinding11 extends RefreshRecyclerBinding9 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public RefreshListBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 6 slots: slot 0 is the root and slots 1 to 5 hold the views with ids p0,
    // Yi, jg, W4 and Sk.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  private RefreshListBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go out of index order: 1 is the BaseBar, 4 the LinearLayout, 3 the RecyclerView, 2 the
    // SmartRefreshLayout and 5 the TextView.
    super(bindingComponent, root, 0, (BaseBar) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (TextView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    // The layout has no includes, so the included-layout table is null.
    includedLayouts = null;
    (viewsWithIds = new SparseIntArray()).put(R.id.p0, 1);
    viewsWithIds.put(R.id.Yi, 2);
    viewsWithIds.put(R.id.jg, 3);
    viewsWithIds.put(R.id.W4, 4);
    viewsWithIds.put(R.id.Sk, 5);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the starting -1 and the 1 written by
      // invalidateAll.
      if(this.dirtyFlags == 0L) {
        return false;
      }
    }

    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing else is done, because no view takes a bound value.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so every change notification returns false.
    switch(localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and value and keeps none of them.
    return true;
  }
}
