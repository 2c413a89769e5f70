/*
 * Wraps four views of layout R.layout.w2 in final fields: a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView. The class is abstract, and a subclass fills the fields via
 * the protected constructor. Every static factory finishes in ViewDataBinding.bind or
 * inflateInternal with R.layout.w2, then casts the returned binding to RefreshListBinding16. When
 * no component is given, DataBindingUtil's default component is used.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshListBinding16 extends ViewDataBinding
{

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyView;
  /**
   * Assigns the four views in parameter order. Because they are final, they stay fixed for the
   * life of the binding.
   */
  protected RefreshListBinding16(Object bindingComponent, View root, int localFieldCount,
       LinearLayout contentLayout, RecyclerView recyclerView,
       SmartRefreshLayout refreshLayout, TextView emptyView)
  {
    // Hands the component, root and localFieldCount to ViewDataBinding before any field is set, as
    // the language requires.
    super(bindingComponent, root, localFieldCount);
    
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }


  public static RefreshListBinding16 bindView(@NonNull View view)
  {
    // Delegates to the component-taking overload with DataBindingUtil.getDefaultComponent().
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static RefreshListBinding16 bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // The cast succeeds only if the binding returned for R.layout.w2 is a RefreshListBinding16.
    // Otherwise ClassCastException is thrown here.
    return (RefreshListBinding16)bind(additional, view, R.layout.w2);
  }


  @NonNull
  public static RefreshListBinding16 inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static RefreshListBinding16 inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Adds the default component and passes parent and attachToParent through unchanged.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static RefreshListBinding16 inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (RefreshListBinding16)inflateInternal(inflater, R.layout.w2, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static RefreshListBinding16 inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Uses a null parent and attachToParent set to false, so the inflated root comes back
    // detached.
    return (RefreshListBinding16)inflateInternal(inflater, R.layout.w2, null, false, additional);
  }

}
