/*
 * Abstract data-binding class for layout R.layout.c holding sixteen final references into that
 * layout: text inputs, labels, icons, two RelativeLayouts, a FrameLayout and one
 * BackStatusBinding. Callers get an instance through bind, for a view already inflated from
 * R.layout.c, or through inflate, which creates the views. Both paths end in ViewDataBinding with
 * R.layout.c and a cast to this type. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeButton;

  /**
   * Unlike the other fields, this one is typed BackStatusBinding rather than a View subclass, so
   * widgets inside it are reached through that object's own members, not directly from this class.
   */
  @NonNull
  public final BackStatusBinding includedBar;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView photoIcon;

  /**
   * Parameter order matches the field assignments below; because every field is final, adding or
   * removing a widget means changing this signature and each assignment together.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, EditText phoneInput, RelativeLayout codeLayout, EditText codeEdit,
      TextView codeButton, BackStatusBinding includedBar, TextView agreementText,
      EditText addressInput, ImageView locateIcon, EditText remarkInput,
      RelativeLayout bottomLayout, FrameLayout photoContainer, TextView saveText,
      TextView cancelText, TextView tipText, ImageView photoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.codeLayout = codeLayout;
    this.codeEdit = codeEdit;
    this.codeButton = codeButton;
    this.includedBar = includedBar;
    this.agreementText = agreementText;
    this.addressInput = addressInput;
    this.locateIcon = locateIcon;
    this.remarkInput = remarkInput;
    this.bottomLayout = bottomLayout;
    this.photoContainer = photoContainer;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.tipText = tipText;
    this.photoIcon = photoIcon;
  }

  public static EditFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding returns for R.layout.c being of this
    // type, so pass only a view that already came from that layout.
    return (EditFormBinding)bind(component, view, R.layout.c);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater apply the root's layout parameters; attachToRoot true also
    // adds the new tree to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EditFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EditFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c, null, false, component);
  }
}
