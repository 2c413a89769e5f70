/*
 * Binds a list page whose root LinearLayout holds a bar, a RecyclerView, a bottom frame, a
 * checkbox and an action text, and hands them to ListPageBinding2. mDirtyFlags is the only state.
 * It starts with all bits set, invalidateAll sets it to 0x1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under this instance's lock.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public class RecyclerListBinding3 extends ListPageBinding2 {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.baseBar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.bottomFrame, 3);
    sViewsWithIds.put(R.id.checkBox, 4);
    sViewsWithIds.put(R.id.actionText, 5);
  }

  private long mDirtyFlags = -1L;
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  public RecyclerListBinding3(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Six slots: the root at 0 and the five ids from sViewsWithIds at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass: bar (1), bottom frame (3), action text (5), RecyclerView (2),
    // checkbox (4).
    super(bindingComponent, root, 0
        , (BaseBar) bindings[1]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[2]
        , (CheckBox) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no change notification applies here.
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
