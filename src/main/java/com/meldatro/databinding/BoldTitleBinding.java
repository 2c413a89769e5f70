/*
 * Exposes two text views of the layout R.layout.n0, a plain TextView and a FakeBoldTextView, as
 * final fields of a data binding object. The static bind and inflate methods fetch the default
 * binding component and pass it to their deprecated component-taking twins, which call
 * ViewDataBinding and cast the result to this type.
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

public abstract class BoldTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FakeBoldTextView boldTitleText;

  protected BoldTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FakeBoldTextView boldTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.boldTitleText = boldTitleText;
  }

  public static BoldTitleBinding bind(@NonNull View view) {
    // getDefaultComponent() returns whatever was last set through
    // DataBindingUtil.setDefaultComponent, which is null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoldTitleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (BoldTitleBinding)ViewDataBinding.bind(component, view, R.layout.n0);
  }

  @NonNull
  public static BoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoldTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoldTitleBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BoldTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BoldTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, so layout attributes on the
    // root tag are not turned into layout params at this point.
    return (BoldTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n0, null, false, component);
  }
}
