/*
 * Holds references to the views of the title_bar layout: a BaseBar, two TextViews and two
 * RelativeLayouts. Static inflate overloads build the layout and bind overloads wrap an existing
 * tree; all of them end in ViewDataBinding calls with R.layout.title_bar.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView textA;

  @NonNull
  public final RelativeLayout relativeA;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final TextView textB;

  /**
   * Arguments are stored in declaration order; textA and textB share a type, as do relativeA and
   * relativeB, so swapping either pair still compiles.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, TextView textA, RelativeLayout relativeA, RelativeLayout relativeB,
      TextView textB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.textA = textA;
    this.relativeA = relativeA;
    this.relativeB = relativeB;
    this.textB = textB;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, and reached from the three-argument overload with the default component;
    // inflateInternal's generic return avoids a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root element's layout_ attributes are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast.
    return (TitleBarBinding)ViewDataBinding.bind(component, view, R.layout.title_bar);
  }
}
