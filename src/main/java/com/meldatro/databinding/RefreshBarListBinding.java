/*
 * Binds a linear-layout root holding a bar, a title with icons, left and right option groups, a
 * refresh layout wrapping a list, and a bottom text block, and declares no data variables. The
 * public constructor lets mapBindings fill a sixteen-slot array from the view tree. The private
 * one casts slots 1 to 15 into the superclass and keeps slot 0, the root. The dirty flag starts
 * set, invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;

public class RefreshBarListBinding extends ListPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each id's number is its slot in the array, so base_bar lands in slot 1 and bottom_text in slot
   * 15. The array size of 16 is the highest slot plus one for the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.base_bar, 1);
    viewIdMap.put(R.id.title_text, 2);
    viewIdMap.put(R.id.title_icon, 3);
    viewIdMap.put(R.id.info_icon, 4);
    viewIdMap.put(R.id.info_text, 5);
    viewIdMap.put(R.id.left_option_layout, 6);
    viewIdMap.put(R.id.left_option_text, 7);
    viewIdMap.put(R.id.left_option_icon, 8);
    viewIdMap.put(R.id.right_option_layout, 9);
    viewIdMap.put(R.id.right_option_text, 10);
    viewIdMap.put(R.id.right_option_icon, 11);
    viewIdMap.put(R.id.refresh_layout, 12);
    viewIdMap.put(R.id.recycler_view, 13);
    viewIdMap.put(R.id.bottom_layout, 14);
    viewIdMap.put(R.id.bottom_text, 15);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public RefreshBarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewIdMap));
  }

  private RefreshBarListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order; for example,
    // left_option_icon from slot 8 comes first. Each cast must match the view's type in the
    // layout, or construction throws ClassCastException.
    super(bindingComponent, view, 0
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[7]
        , (BaseBar) bindings[1]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[13]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (SmartRefreshLayout) bindings[12]
        , (ImageView) bindings[11]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[10]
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
