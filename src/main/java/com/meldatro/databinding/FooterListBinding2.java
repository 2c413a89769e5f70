/*
 * Gives typed access to eight views of layout R.layout.W2: a RecyclerView, a SmartRefreshLayout, a
 * FrameLayout, two ImageViews, two LinearLayouts and a TextView. Each one is held in a final
 * field. The class is abstract, so a subclass fills those fields through the protected
 * constructor. Every static factory finally calls one of two ViewDataBinding methods, with the
 * same layout id. It calls bind to wrap a view tree that already exists, or inflateInternal to
 * build a new one. It then casts the result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class FooterListBinding2 extends ViewDataBinding
{

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout footerLayout;
  /**
   * Only subclasses can call this. Each view reference is stored exactly as passed, and because
   * the fields are final the set of views cannot change afterwards.
   */
  protected FooterListBinding2(Object bindingComponent, View root, int localFieldCount,
       RecyclerView listView, SmartRefreshLayout refreshLayout,
       FrameLayout frameLayout, ImageView imageView, LinearLayout bottomLayout,
       TextView labelView, ImageView iconView, LinearLayout footerLayout)
  {
    // Java requires the explicit super call to come first. localFieldCount is handed to
    // ViewDataBinding unchanged and never read in this class.
    super(bindingComponent, root, localFieldCount);
    
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.bottomLayout = bottomLayout;
    this.labelView = labelView;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
  }


  public static FooterListBinding2 bindView(@NonNull View view)
  {
    // Fills in the default component so that this path and the component-taking overload end in
    // the same bind call.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static FooterListBinding2 bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // The layout id is always R.layout.W2, whatever view is passed. If the binding that comes back
    // is of another type, the cast throws ClassCastException.
    return (FooterListBinding2)bind(additional, view, R.layout.W2);
  }


  @NonNull
  public static FooterListBinding2 inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static FooterListBinding2 inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static FooterListBinding2 inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    // When attachToParent is true and parent is non-null, LayoutInflater adds the new root to
    // parent. When it is false, parent only supplies layout parameters.
    return (FooterListBinding2)inflateInternal(inflater, R.layout.W2, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static FooterListBinding2 inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // A null parent with false gives a detached root that has no parent layout parameters until
    // the caller adds it somewhere.
    return (FooterListBinding2)inflateInternal(inflater, R.layout.W2, null, false, additional);
  }

}
