/*
 * Binds a linear-layout root holding a bar, a list and two footer texts, and declares no data
 * variables. The public constructor lets mapBindings fill a five-slot array from the view tree,
 * and the private one hands slots 1 to 4 to the superclass and keeps slot 0 as the root. The dirty
 * flag starts set, invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it, so hasPendingBindings stays true until the first binding pass.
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

import com.meldatro.R;

import views.BaseBar;

public class BarListTextBinding extends TitledListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each layout view id to its slot in the array from mapBindings. Slots run 1 to 4 because
   * slot 0 is the root, so the array size passed below is 5.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.base_bar, 1);
    viewIdMap.put(R.id.recycler_view, 2);
    viewIdMap.put(R.id.footer_start_text, 3);
    viewIdMap.put(R.id.footer_end_text, 4);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public BarListTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
  }

  private BarListTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (BaseBar) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Runs last so that every field is set before a rebind is requested.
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
