/*
 * Exposes six views of layout R.layout.J2 as final fields of an abstract binding type: a
 * RelativeLayout, a RecyclerView, two ImageViews and two LinearLayouts. A subclass supplies them
 * through the protected constructor. The static methods take one of two routes, both keyed by
 * R.layout.J2. One is ViewDataBinding.bind, for a view that is already inflated. The other is
 * inflateInternal, for a fresh inflation. Both routes cast the result back to HeaderListBinding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class HeaderListBinding extends ViewDataBinding
{

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout footerLayout;
  /**
   * Each view is stored as received. Since every field is final, a binding instance always points
   * at the same six views.
   */
  protected HeaderListBinding(Object bindingComponent, View root, int localFieldCount,
       RelativeLayout headerLayout, RecyclerView listView, ImageView iconView,
       LinearLayout leftLayout, ImageView badgeView, LinearLayout footerLayout)
  {
    // This base-class call has to come first. Among other things, it records the root view that
    // ViewDataBinding later returns from getRoot.
    super(bindingComponent, root, localFieldCount);
    
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.badgeView = badgeView;
    this.footerLayout = footerLayout;
  }


  /**
   * A two-step chain: the default component is added here, and the actual bind happens in
   * bindViewWithComponent.
   */
  public static HeaderListBinding bindView(@NonNull View view)
  {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static HeaderListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // bind is always given R.layout.J2. The downcast fails with ClassCastException if the binding
    // returned for that id is not a HeaderListBinding.
    return (HeaderListBinding)bind(additional, view, R.layout.J2);
  }


  @NonNull
  public static HeaderListBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static HeaderListBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // The default component is added here, and the inflation itself runs in
    // inflateViewWithParentAndComponent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static HeaderListBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (HeaderListBinding)inflateInternal(inflater, R.layout.J2, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static HeaderListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Works like the parent-taking path with parent set to null and attachToParent set to false,
    // so the caller receives an unattached root.
    return (HeaderListBinding)inflateInternal(inflater, R.layout.J2, null, false, additional);
  }

}
