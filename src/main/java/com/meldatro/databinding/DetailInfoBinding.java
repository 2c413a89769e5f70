/*
 * Gives typed access to eighteen views of the detail_info layout, each held in a final field set
 * once in the constructor. It can be obtained two ways: inflate the layout anew, or bind to a view
 * already inflated from it. Every factory ends in a ViewDataBinding call that carries
 * R.layout.detail_info and a binding component. Overloads without a component parameter take
 * DataBindingUtil.getDefaultComponent(), so the app-wide default component applies to them.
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

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

/**
 * The class is abstract, so callers cannot construct it; the static factories below return the
 * instance that ViewDataBinding creates for this layout.
 */
public abstract class DetailInfoBinding extends ViewDataBinding {

  @NonNull public final DinTextView addressText;

  @NonNull public final DinTextView amountText;

  @NonNull public final ImageView avatarImage;

  @NonNull public final DinTextView balanceText;

  @NonNull public final DashView dashView;

  @NonNull public final FakeBoldTextView headingText;

  @NonNull public final DinTextView extraText;

  @NonNull public final FakeBoldTextView nameText;

  @NonNull public final DinTextView phoneText;

  @NonNull public final DinTextView priceText;

  @NonNull public final PingTextView pingText;

  @NonNull public final TextView remarkText;

  @NonNull public final BaseBar toolbar;

  @NonNull public final DinTextView subtitleText;

  @NonNull public final TextView statusText;

  @NonNull public final DinTextView timeText;

  @NonNull public final DinTextView titleText;

  @NonNull public final TextView unitText;

  /**
   * Arguments arrive in a different order from the field declarations and are matched by position.
   * Nine of them are DinTextView, so swapping two of those still compiles but wires the wrong
   * views. The super call must come first; it stores the root view and sizes its table of observed
   * fields from _localFieldCount.
   */
  protected DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar toolbar, DinTextView addressText, DinTextView amountText, DinTextView balanceText,
      DashView dashView, DinTextView extraText, TextView remarkText, DinTextView phoneText,
      PingTextView pingText, TextView statusText, DinTextView priceText,
      FakeBoldTextView headingText, ImageView avatarImage, DinTextView subtitleText,
      TextView unitText, DinTextView timeText, DinTextView titleText,
      FakeBoldTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.addressText = addressText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dashView = dashView;
    this.extraText = extraText;
    this.remarkText = remarkText;
    this.phoneText = phoneText;
    this.pingText = pingText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.headingText = headingText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.unitText = unitText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.nameText = nameText;
  }

  /**
   * Goes through the two-argument overload with no parent and attachToRoot false. The root
   * therefore comes back detached, and the layout_ attributes of its top view are not resolved
   * against any parent.
   */
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the intended parent lets its LayoutParams apply to the root. With attachToRoot true,
   * the root is also added to that parent.
   */
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBinding>inflateInternal(inflater, R.layout.detail_info, root, attachToRoot, component);
  }

  /**
   * For inflate(inflater) the trace is: component is the default one, root is null and
   * attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBinding>inflateInternal(inflater, R.layout.detail_info, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one. The cast assumes the view was inflated
   * from detail_info.
   */
  public static DetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailInfoBinding)ViewDataBinding.bind(component, view, R.layout.detail_info);
  }
}
