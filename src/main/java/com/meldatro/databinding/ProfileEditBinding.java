/*
 * Holds final references to the fifteen views of the profile_edit layout: a name input, two linear
 * panels, a nested BackStatusBinding and eleven text views. All instances are created by the
 * static factories, which pass R.layout.profile_edit and a binding component to ViewDataBinding
 * and cast the result. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeView;

  /**
   * A binding object rather than a View, of the same BackStatusBinding type as the field with this
   * name in FormDetailBinding.
   */
  @NonNull
  public final BackStatusBinding formField;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView hintView;

  /**
   * leftPanel and rightPanel are both LinearLayouts and sit next to each other in the constructor,
   * so their argument order matters.
   */
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView actionView;

  /**
   * Fifteen view arguments, eleven of them TextViews, are matched to fields by position only; the
   * assignments below follow the parameter order, not the order in which the fields are declared.
   */
  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleView, @NonNull EditText nameInput,
      @NonNull BackStatusBinding formField, @NonNull TextView captionView, @NonNull TextView hintView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull TextView valueView, @NonNull TextView summaryView, @NonNull TextView actionView,
      @NonNull TextView footerView, @NonNull TextView badgeView, @NonNull TextView countView,
      @NonNull TextView statusView, @NonNull TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameInput = nameInput;
    this.formField = formField;
    this.captionView = captionView;
    this.hintView = hintView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.valueView = valueView;
    this.summaryView = summaryView;
    this.actionView = actionView;
    this.footerView = footerView;
    this.badgeView = badgeView;
    this.countView = countView;
    this.statusView = statusView;
    this.detailView = detailView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_edit, null, false, component);
  }

  /**
   * Binds to the root of an existing profile_edit hierarchy using the default component; a view
   * from a different layout is not a valid argument.
   */
  public static ProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileEditBinding)ViewDataBinding.bind(component, view, R.layout.profile_edit);
  }
}
