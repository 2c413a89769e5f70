/*
 * Exposes the views of a layout that contains an EditText, three TextViews and a RelativeLayout.
 * It also holds a nested BackStatusBinding, a binding object rather than a plain view. Static
 * factories either inflate the layout through ViewDataBinding.inflateInternal or wrap an inflated
 * root through ViewDataBinding.bind. Both paths use the same layout id, and the overloads that
 * omit the component fill in DataBindingUtil's default one.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class EditTextLayoutBinding extends ViewDataBinding {
  //region views
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final BackStatusBinding statusViewBinding;
  //endregion

  //region system
  protected EditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView primaryText, TextView secondaryText,
      RelativeLayout contentLayout, TextView footerText, BackStatusBinding statusViewBinding) {
    // The base class is set up before the fields are assigned. statusViewBinding is stored like
    // any view, but it is itself a ViewDataBinding with its own views.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.statusViewBinding = statusViewBinding;
  }
  //endregion

  //region static
  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater _inflater) {
    // Inflates detached, with no parent: the root must be added to a container by the caller, and
    // no parent layout params apply.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // This id is shared with the other inflate overload and with bind; keep all three in step, or
    // bind will not accept roots built here.
    return (EditTextLayoutBinding)inflateInternal(_inflater, R.layout.r, null, false, _bindingComponent);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflate(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (EditTextLayoutBinding)inflateInternal(_inflater, R.layout.r, _root, _attachToParent, _bindingComponent);
  }

  /**
   * Wraps an already inflated root instead of creating one; the view must come from the same
   * layout id for the cast below to hold.
   */
  public static EditTextLayoutBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextLayoutBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
    return (EditTextLayoutBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.r);
  }
  //endregion

}
