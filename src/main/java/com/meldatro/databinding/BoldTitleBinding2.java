/*
 * Holds typed references to five views of layout G6 and gives static ways to get an instance:
 * inflating G6 afresh, or binding to a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.G6, and the short
 * overloads fill in DataBindingUtil's default component. The class keeps no state of its own
 * beyond its final view fields, which a concrete subclass supplies once through the protected
 * constructor.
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

import views.FakeBoldTextView;

public abstract class BoldTitleBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final FakeBoldTextView boldText;

  /**
   * Receives views that were already looked up in the inflated layout and stores them as given, so
   * the fields never change after construction.
   */
  protected BoldTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      FakeBoldTextView boldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.boldText = boldText;
  }

  @NonNull
  public static BoldTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false, so the returned root view is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoldTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoldTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; with
    // root null, the view is returned detached.
    return ViewDataBinding.<BoldTitleBinding2>inflateInternal(inflater, R.layout.G6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BoldTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoldTitleBinding2>inflateInternal(inflater, R.layout.G6, null, false, component);
  }

  public static BoldTitleBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoldTitleBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under layout G6, then narrows it to this type.
    return (BoldTitleBinding2)bind(component, view, R.layout.G6);
  }
}
