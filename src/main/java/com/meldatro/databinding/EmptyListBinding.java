/*
 * Binds a layout whose root LinearLayout holds a bar, a content frame, a RecyclerView and an
 * included empty_view layout, and exposes them through the RecyclerFrameBinding fields. The
 * constructor maps the view tree into a five-slot array, passes the typed views up, registers the
 * included EmptyStateBinding as a child and then calls invalidateAll. After that,
 * hasPendingBindings depends on mDirtyFlags, which is guarded by this instance's lock, and on the
 * child's own state. executeBindings clears the flags and forwards the work to the child.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;

public class EmptyListBinding extends RecyclerFrameBinding {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes;

  static {
    // Slot 0 is the root, and its include of empty_view goes to slot 1, so bindings[1] becomes an
    // EmptyStateBinding rather than a View.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {1}, new int[] {R.layout.empty_view});
  }
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.baseBar, 2);
    sViewsWithIds.put(R.id.contentFrame, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending from construction. Bit 0x1 marks a
   * child change and 0x2 marks a full invalidation.
   */
  private long mDirtyFlags = -1L;
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  public EmptyListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BaseBar) bindings[2]
        , (FrameLayout) bindings[3]
        , (EmptyStateBinding) bindings[1]
        , (RecyclerView) bindings[4]
        );
    // Runs after super so the inherited emptyStateBinding is already assigned. Registering it as
    // contained lets its changes reach onFieldChange as local field 0.
    setContainedBinding(this.emptyStateBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmptyViewChanged((EmptyStateBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyStateBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so a full refresh reaches the included layout.
    emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyStateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateBinding.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Field id 0 is the data binding id for all properties. Only that id sets 0x1 and returns true,
   * and any other id is ignored.
   */
  private boolean onEmptyViewChanged(EmptyStateBinding EmptyView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
}
