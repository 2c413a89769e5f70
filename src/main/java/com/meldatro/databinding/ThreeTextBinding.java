/*
 * Exposes the left, center and right TextViews of layout X8 through a binding object. The inflate
 * overloads build X8 from scratch and the bind overloads wrap a view already inflated from it;
 * each hands R.layout.X8 and a component to ViewDataBinding. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  /**
   * The three TextViews share one type, so the subclass must pass them in left, center, right
   * order or the fields point at the wrong views.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView centerText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has effect when root is non-null.
    return ViewDataBinding.<ThreeTextBinding>inflateInternal(inflater, R.layout.X8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeTextBinding>inflateInternal(inflater, R.layout.X8, null, false, component);
  }

  public static ThreeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view with layout X8 and narrows it to this type.
    return (ThreeTextBinding)bind(component, view, R.layout.X8);
  }
}
