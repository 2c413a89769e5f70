/*
 * Wraps layout resource W and holds nineteen final view fields: a BaseBar, a PingTextView, nine
 * DinTextView fields named first to ninth, six plain TextViews and two FrameLayouts. The protected
 * constructor stores each one. Static inflate and bind overloads obtain an instance for W; the
 * shorter ones add DataBindingUtil.getDefaultComponent() before calling the deprecated forms that
 * reach ViewDataBinding. Callers read these fields directly instead of looking views up by id.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinTextView;
import views.PingTextView;

public abstract class PingDinBinding extends ViewDataBinding {
  // views
  @NonNull                  public final BaseBar titleBar;
  @NonNull                  public final PingTextView pingText;
  @NonNull                  public final TextView labelFirst;
  @NonNull                  public final TextView labelSecond;
  @NonNull                  public final DinTextView dinFirst;
  @NonNull                  public final DinTextView dinSecond;
  @NonNull                  public final DinTextView dinThird;
  @NonNull                  public final TextView tvCaption;
  @NonNull                  public final FrameLayout flContent;
  @NonNull                  public final DinTextView dinFourth;
  @NonNull                  public final DinTextView dinFifth;
  @NonNull                  public final FrameLayout flBadge;
  @NonNull                  public final TextView tvBadge;
  @NonNull                  public final DinTextView dinSixth;
  @NonNull                  public final DinTextView dinSeventh;
  @NonNull                  public final DinTextView dinEighth;
  @NonNull                  public final TextView tvNote;
  @NonNull                  public final DinTextView dinNinth;
  @NonNull                  public final TextView tvFooter;

  /**
   * The parameter list is a long run in which many neighbours share DinTextView or TextView. A
   * misordered argument therefore compiles and binds the wrong view to a field; for example,
   * swapping dinFourth and dinFifth would go unnoticed by the compiler.
   */
  protected PingDinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      PingTextView pingText, TextView labelFirst, TextView labelSecond, DinTextView dinFirst,
      DinTextView dinSecond, DinTextView dinThird, TextView tvCaption, FrameLayout flContent,
      DinTextView dinFourth, DinTextView dinFifth, FrameLayout flBadge, TextView tvBadge,
      DinTextView dinSixth, DinTextView dinSeventh, DinTextView dinEighth, TextView tvNote,
      DinTextView dinNinth, TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.pingText = pingText;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.dinFirst = dinFirst;
    this.dinSecond = dinSecond;
    this.dinThird = dinThird;
    this.tvCaption = tvCaption;
    this.flContent = flContent;
    this.dinFourth = dinFourth;
    this.dinFifth = dinFifth;
    this.flBadge = flBadge;
    this.tvBadge = tvBadge;
    this.dinSixth = dinSixth;
    this.dinSeventh = dinSeventh;
    this.dinEighth = dinEighth;
    this.tvNote = tvNote;
    this.dinNinth = dinNinth;
    this.tvFooter = tvFooter;
  }

  @NonNull
  public static PingDinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. If none was registered with DataBindingUtil, that value is
    // null, which the @Nullable parameter of the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PingDinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PingDinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the two-argument form below, and both name layout W.
    // Changing the layout id therefore means changing it in each factory, the bind overload
    // included.
    return (PingDinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W, root, attachToRoot, bindingComponent);
  }

  public static PingDinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PingDinBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from W instead of creating one; the view passed must be
    // that layout's root.
    return (PingDinBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.W);
  }

  @NonNull
  @Deprecated
  public static PingDinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PingDinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.W, null, false, bindingComponent);
  }
}
