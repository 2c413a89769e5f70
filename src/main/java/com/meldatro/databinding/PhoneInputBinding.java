/*
 * Concrete binding that maps the views of a layout onto the fields of PhoneEditBinding and wires
 * an included base_head layout into it. The layout has no variables or expressions, so the only
 * state is dirtyFlags, guarded by the object's lock. A change in the included binding reaches
 * onFieldChange as local field 0 and sets bit 0. executeBindings only clears the flags and runs
 * the included binding's pending work. invalidateAll and setLifecycleOwner both pass their effect
 * on to the included binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

import views.DinEditText;
import views.PhoneView;

public class PhoneInputBinding extends PhoneEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  // Bit 0 marks a change in the included header binding; all bits set means everything is dirty.
  private long dirtyFlags = -1L;

  public PhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 5 slots: slot 0 is the root LinearLayout, slot 1 the included base_head
    // layout q1, and slots 2 to 4 the views with ids Ln, G4 and P2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast out of index order: slot 4 becomes the TextView, 3 the DinEditText, 1 the
    // BackStatusBinding and 2 the PhoneView; a local field count of 1 reserves field 0 for the
    // included binding.
    super(bindingComponent, root, 1, (TextView) bindings[4], (DinEditText) bindings[3], (BackStatusBinding) bindings[1], (PhoneView) bindings[2]);
    // The inherited includedBinding is registered as contained here before invalidateAll below
    // asks for a rebind.
    setContainedBinding(includedBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so that it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only fieldId 0 sets bit 0 under the lock and returns true, which tells the framework a rebind
   * is needed; any other id returns false and leaves the flags alone.
   */
  private boolean onBaseHeadChanged(BackStatusBinding includedBinding, int fieldId) {
    if(fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
  }

  static {
    (includedLayouts = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[]{"base_head"}, new int[]{1}, new int[]{R.layout.q1});
    (viewsWithIds = new SparseIntArray()).put(R.id.Ln, 2);
    viewsWithIds.put(R.id.G4, 3);
    viewsWithIds.put(R.id.P2, 4);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    // The lock covers only this binding's flags; the included binding is checked afterwards, so
    // pending work in either one makes the result true.
    if(this.includedBinding.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the included binding runs, so a change that arrives during
      // execution sets them again and is kept.
      this.dirtyFlags = 0L;
    }

    ViewDataBinding.executeBindingsOn(this.includedBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 2 rather than ORing them in, then invalidates the included binding
      // before scheduling a rebind.
      this.dirtyFlags = 2L;
    }

    this.includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this binding.
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    case 0:
      return this.onBaseHeadChanged((BackStatusBinding)object, fieldId);
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the id and the value and returns true for every call; nothing is stored.
    return true;
  }
}
