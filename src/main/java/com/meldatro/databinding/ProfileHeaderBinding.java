/*
 * Maps the views of R.layout.profile_header onto final fields: an avatar image, name, title, value
 * and subtitle text, and two container layouts. Callers get an instance from inflate, which builds
 * the tree through ViewDataBinding.inflateInternal, or from bind, which wraps an existing tree.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FakeBoldTextView nameText;

  @NonNull
  public final FakeBoldTextView titleText;

  @NonNull
  public final FakeBoldTextView valueText;

  /**
   * Three of the four text parameters are FakeBoldTextView, and they come in a different order
   * from the fields. Passing nameText and titleText the other way round therefore compiles but
   * swaps what each field shows.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView nameText, FakeBoldTextView titleText, RelativeLayout contentLayout,
      TextView subtitleText, LinearLayout footerLayout, ImageView avatarImage,
      FakeBoldTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.valueText = valueText;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, leaving the caller to add the returned root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal, and null is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_header, null, false, component);
  }

  public static ProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a profile_header tree and casts the base binding result to this type.
    return (ProfileHeaderBinding)ViewDataBinding.bind(component, view, R.layout.profile_header);
  }
}
