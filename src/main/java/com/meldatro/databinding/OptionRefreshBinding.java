/*
 * Binds the R.layout.option_refresh layout and exposes an OptionView and a SmartRefreshLayout as
 * final fields. The bind and inflate overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass this
 * layout id to ViewDataBinding and cast the returned binding to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.OptionView;

public abstract class OptionRefreshBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final OptionView optionView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  protected OptionRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionView optionView, SmartRefreshLayout refreshLayout) {
    // super must run first; its three arguments go to ViewDataBinding unchanged, and only the two
    // view references are kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionView = optionView;
    this.refreshLayout = refreshLayout;
  }

  public static OptionRefreshBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OptionRefreshBinding#bind(android.view.View)}
   */
  @Deprecated
  public static OptionRefreshBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the returned binding does not extend this class.
    return (OptionRefreshBinding)ViewDataBinding.bind(component, view, R.layout.option_refresh);
  }

  @androidx.annotation.NonNull
  public static OptionRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static OptionRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and receives the
    // inflated view as a child only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OptionRefreshBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static OptionRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (OptionRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_refresh, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.OptionRefreshBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static OptionRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument inflate with no parent, so the inflated view gets no parent
    // layout parameters and is not attached.
    return (OptionRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_refresh, null, false, component);
  }
}
