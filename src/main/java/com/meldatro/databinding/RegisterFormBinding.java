/*
 * Abstract data-binding class for layout R.layout.C0 with nine final widget fields: a BaseBar, two
 * CheckBoxes, two ImageViews, two EditTexts, a TextView hint and a FakeBoldTextView title. Static
 * bind reads a view tree already inflated from R.layout.C0, and static inflate creates a new one.
 * Both go through ViewDataBinding with that layout and cast to this type, and overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() along.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.FakeBoldTextView;

public abstract class RegisterFormBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar baseBar;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final CheckBox rememberCheck;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final FakeBoldTextView titleText;

  /**
   * Several parameters share a type (two CheckBoxes, two ImageViews, two EditTexts), so the
   * compiler cannot catch a swapped pair; the order must match the field assignments below.
   */
  protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar baseBar, CheckBox agreeCheck, CheckBox rememberCheck, ImageView clearIcon,
      ImageView eyeIcon, TextView hintText, EditText accountInput, EditText codeInput,
      FakeBoldTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBar = baseBar;
    this.agreeCheck = agreeCheck;
    this.rememberCheck = rememberCheck;
    this.clearIcon = clearIcon;
    this.eyeIcon = eyeIcon;
    this.hintText = hintText;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.titleText = titleText;
  }

  public static RegisterFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegisterFormBinding)bind(component, view, R.layout.C0);
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest overload: the default component is fetched here, and the tree is inflated without a
    // parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only overload here that forwards root and attachToRoot; the others either pass null and
    // false or call into this one.
    return (RegisterFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegisterFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.C0, null, false, component);
  }
}
