/*
 * Maps eleven views of layout R.layout.j3 to final fields of an abstract binding class. They are
 * four ImageViews, two TextViews, an EditText, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a RelativeLayout. The views are set once through the protected
 * constructor, which a subclass calls. The static helpers come in two families, which differ only
 * in whether a component is passed explicitly. The bind family wraps a view that is already
 * inflated. The inflate family creates a new tree from R.layout.j3.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class SearchBinding extends ViewDataBinding
{

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final RecyclerView resultList;

  /**
   * The only editable view in this binding. The binding stores it and attaches no text listener of
   * its own.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Eleven parameters are stored in declaration order. A subclass that passes views in a different
   * order would place them in the wrong fields without any error, since several share a type.
   */
  protected SearchBinding(Object bindingComponent, View root, int localFieldCount,
       ImageView iconView, LinearLayout toolbarLayout, TextView titleView,
       ImageView backView, ImageView clearView, RecyclerView resultList,
       EditText searchInput, TextView cancelView, ImageView searchIcon,
       SmartRefreshLayout refreshLayout, RelativeLayout rootLayout)
  {
    // ViewDataBinding is initialised first with the component, root and localFieldCount. This
    // class does not read any of them again.
    super(bindingComponent, root, localFieldCount);
    
    this.iconView = iconView;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.backView = backView;
    this.clearView = clearView;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.cancelView = cancelView;
    this.searchIcon = searchIcon;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }


  public static SearchBinding bindView(@NonNull View view)
  {
    // Fills in the default component and continues in bindViewWithComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static SearchBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // The layout id is always R.layout.j3. A binding of another class returned for that id would
    // make the cast throw ClassCastException.
    return (SearchBinding)bind(additional, view, R.layout.j3);
  }


  @NonNull
  public static SearchBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static SearchBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Adds the default component, then delegates to the four-argument inflate method.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static SearchBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    // With attachToParent true and a non-null parent, LayoutInflater adds the root to parent. With
    // false, parent is used only for layout parameters.
    return (SearchBinding)inflateInternal(inflater, R.layout.j3, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static SearchBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Passes null and false, which inflates a free-standing root with no parent layout parameters.
    return (SearchBinding)inflateInternal(inflater, R.layout.j3, null, false, additional);
  }

}
