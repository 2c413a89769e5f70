/*
 * Binds a linear-layout root holding a bar and a refresh layout around a list, and declares no
 * data variables. mapBindings fills four slots: slot 0 is the root and slots 1 to 3 are the mapped
 * views, which the private constructor passes to the superclass. The dirty flag is set at creation
 * and by invalidateAll, and cleared by executeBindings, which writes no views.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public class RefreshListBarBinding extends RefreshListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.base_bar, 1);
    viewIdMap.put(R.id.refresh_layout, 2);
    viewIdMap.put(R.id.recycler_view, 3);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public RefreshListBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
  }

  private RefreshListBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The superclass takes the list before the refresh layout, so slot 3 is passed ahead of slot
    // 2. The ids map refresh_layout to 2 and recycler_view to 3.
    super(bindingComponent, view, 0
        , (BaseBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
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
    // Always returns false, since no observable fields are tracked: the constructor passes a local
    // field count of 0.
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
