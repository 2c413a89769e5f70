/*
 * Concrete binding that finds nine views by id in its layout and passes them to the fields of
 * RefreshRecyclerImageBinding. The layout has no includes, variables or observable fields. Its
 * only state is dirtyFlags, guarded by the object's lock: invalidateAll sets the flags and
 * requests a rebind, hasPendingBindings reports whether they are nonzero, and executeBindings
 * clears them without writing any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class RefreshImageListBinding extends RefreshRecyclerImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public RefreshImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 10 slots: slot 0 is the root LinearLayout and slots 1 to 9 hold the views
    // whose ids are listed in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }

  private RefreshImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed; slots are passed out of index order, for
    // example slot 8 (id W4) comes second and slot 3 (id S8) third.
    super(bindingComponent, root, 0, (BaseBar) bindings[1], (LinearLayout) bindings[8], (ImageView) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6], (TextView) bindings[9], (ImageView) bindings[5], (LinearLayout) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so that it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  static {
    // The layout contains no include tags, so there is nothing for mapBindings to expand.
    includedLayouts = null;
    (viewsWithIds = new SparseIntArray()).put(R.id.p0, 1);
    viewsWithIds.put(R.id.V8, 2);
    viewsWithIds.put(R.id.S8, 3);
    viewsWithIds.put(R.id.iq, 4);
    viewsWithIds.put(R.id.cq, 5);
    viewsWithIds.put(R.id.Yi, 6);
    viewsWithIds.put(R.id.jg, 7);
    viewsWithIds.put(R.id.W4, 8);
    viewsWithIds.put(R.id.Sk, 9);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only flags of exactly 0 mean nothing is pending; the initial value of -1 and the value 1
      // set by invalidateAll both report true.
      if(this.dirtyFlags == 0L) {
        return false;
      }
    }

    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since the layout binds no expressions to its
      // views.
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
    // With no observed fields, every id falls to the default branch and no change triggers a
    // rebind.
    switch(localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and value without storing anything.
    return true;
  }
}
