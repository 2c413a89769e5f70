/*
 * Binds a layout whose root LinearLayout holds a bar, a header DinTextView and a RecyclerView, and
 * passes them to RecyclerTextBinding. No variables, includes or observed fields exist, so
 * mDirtyFlags alone records pending work. invalidateAll sets it to 0x1 and requests a rebind,
 * executeBindings resets it to zero, and hasPendingBindings checks it under the same lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;

public class RecyclerHeaderBinding extends RecyclerTextBinding {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.baseBar, 1);
    sViewsWithIds.put(R.id.headerText, 2);
    sViewsWithIds.put(R.id.listRecycler, 3);
  }

  private long mDirtyFlags = -1L;
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts any variable id and reports it as handled, though nothing is stored.
    return true;
  }

  public RecyclerHeaderBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Four slots: the root at 0, then baseBar, headerText and listRecycler at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the bar first, then the RecyclerView from slot 3, then the header text
    // from slot 2.
    super(bindingComponent, root, 0
        , (BaseBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (DinTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
