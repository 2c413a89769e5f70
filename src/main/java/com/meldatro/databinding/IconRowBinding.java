/*
 * Exposes the four ImageViews and two TextViews of R.layout.icon_row as final fields. The inflate
 * overloads create the views through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * existing views. Both fall back to DataBindingUtil's default component when the caller gives
 * none.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * fourthIcon comes last, after the two labels, so callers passing arguments by position must
   * follow this order rather than the field order. Swapping two ImageView arguments compiles but
   * points the fields at the wrong icons.
   */
  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstLabel,
      TextView secondLabel, ImageView fourthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.fourthIcon = fourthIcon;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflation with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the row even when attachToRoot is false, which
    // matters when the row is placed inside a list parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.icon_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.icon_row, null, false, component);
  }

  public static IconRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned for icon_row back to this type; the view must be the root of
    // that layout.
    return (IconRowBinding)ViewDataBinding.bind(component, view, R.layout.icon_row);
  }
}
