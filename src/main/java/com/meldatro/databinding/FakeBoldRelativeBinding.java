/*
 * Typed holder for the seven views of the fake_bold_relative layout, abstract so that a concrete
 * subclass can locate them, with public final fields fixed at construction. bind wraps an existing
 * view from that layout and inflate creates one. Every overload without a component argument
 * forwards the library default to the deprecated overload that takes one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class FakeBoldRelativeBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FakeBoldTextView subtitleText;

  @NonNull
  public final FakeBoldTextView titleText;

  @NonNull
  public final FakeBoldTextView valueText;

  /**
   * The subclass must supply views in this parameter order. Four of them are FakeBoldTextView, so
   * swapping two of those still compiles but binds them to the wrong fields.
   */
  protected FakeBoldRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView footerText, ImageView icon, RelativeLayout container, TextView infoText,
      FakeBoldTextView subtitleText, FakeBoldTextView titleText, FakeBoldTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.icon = icon;
    this.container = container;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static FakeBoldRelativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FakeBoldRelativeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FakeBoldRelativeBinding)bind(component, view, R.layout.fake_bold_relative);
  }

  /**
   * This is the shortest form: the call goes through the (inflater, component) overload, which
   * inflates with no parent and attachToRoot false.
   */
  public static @NonNull FakeBoldRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only supplies layout parameters, and the caller
   * must add the returned root view itself.
   */
  public static @NonNull FakeBoldRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull FakeBoldRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FakeBoldRelativeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fake_bold_relative, root, attachToRoot, component);
  }

  @Deprecated
  public static @NonNull FakeBoldRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FakeBoldRelativeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fake_bold_relative, null, false, component);
  }
}
