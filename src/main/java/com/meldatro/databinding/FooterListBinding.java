/*
 * Abstract data binding for layout R.layout.p8 that holds seven of its views as public final
 * fields and offers static factories that return an instance. Each factory ends in one of two
 * ViewDataBinding calls: bind, which wraps a view tree that already exists, or inflateInternal,
 * which builds a new tree from the layout. The factories that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so both routes use the
 * same layout id. A concrete subclass fills the fields through the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class FooterListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sets how
   * many observable fields the binding can track; the views are only stored.
   */
  protected FooterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout contentLayout, TextView emptyText,
      RecyclerView recyclerView, TextView countText, TextView moreText,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.moreText = moreText;
    this.footerLayout = footerLayout;
  }

  public static FooterListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from layout p8, because
    // ViewDataBinding.bind returns whichever binding class belongs to that layout.
    return (FooterListBinding)ViewDataBinding.bind(component, view, R.layout.p8);
  }

  @NonNull
  public static FooterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FooterListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p8, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FooterListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the new root gets no layout params from a
    // parent and is not attached; the caller must add it to a container.
    return (FooterListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p8, null, false, component);
  }
}
