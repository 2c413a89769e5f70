/*
 * Gives typed access to the views of layout R.layout.V0. A binding comes either from bind, which
 * attaches to a view tree that already exists, or from inflate, which builds the layout. Every
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to a deprecated overload. That overload hands the layout id to ViewDataBinding and
 * casts the result back to this type. The constructor stores the fourteen child references once,
 * and they then stay fixed for the life of the binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class EditFormBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText inputEdit;

  /**
   * header is typed as another binding rather than a view, so the included layout's own children
   * are reached through header, not through fields of this class.
   */
  @NonNull
  public final BackStatusBinding header;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  protected EditFormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView avatar, TextView cancelText, TextView codeText,
      ImageView iconView, RelativeLayout rootLayout, TextView linkText, TextView nameText,
      EditText inputEdit, BackStatusBinding header, TextView phoneText, TextView statusText,
      TextView submitText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.avatar = avatar;
    this.cancelText = cancelText;
    this.codeText = codeText;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.linkText = linkText;
    this.nameText = nameText;
    this.inputEdit = inputEdit;
    this.header = header;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.submitText = submitText;
    this.tipText = tipText;
  }

  public static EditFormBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding5 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for R.layout.V0 is an EditFormBinding5; if it is any
    // other type, the cast throws ClassCastException.
    return (EditFormBinding5)bind(component, view, R.layout.V0);
  }

  @NonNull
  public static EditFormBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EditFormBinding5)inflateInternal(inflater, R.layout.V0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree with no parent, so the caller must add
    // binding.getRoot() to a container itself.
    return (EditFormBinding5)inflateInternal(inflater, R.layout.V0, null, false, component);
  }
}
