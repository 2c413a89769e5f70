/*
 * Binds layout f7, whose five TextViews are exposed as final fields, to a binding object.
 * Instances come from the static inflate methods, which create the view tree, or from bind, which
 * wraps an existing one. Each path passes R.layout.f7 to ViewDataBinding along with a component,
 * which defaults to DataBindingUtil's default component when the caller omits it.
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

public abstract class FiveTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * All five arguments share the TextView type, so a subclass that swaps two of them would compile
   * and silently wire each field to the wrong view.
   */
  protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout params from the root element of f7 are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The only overload that honours attachToRoot; the two-argument overload always passes null
    // and false.
    return ViewDataBinding.<FiveTextBinding>inflateInternal(inflater, R.layout.f7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FiveTextBinding>inflateInternal(inflater, R.layout.f7, null, false, component);
  }

  public static FiveTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiveTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id f7 tells ViewDataBinding which binding class to build for view.
    return (FiveTextBinding)bind(component, view, R.layout.f7);
  }
}
