/*
 * Holds eleven members of layout R.layout.j in final fields of an abstract binding class. Most of
 * them are TextViews, ImageViews and one RelativeLayout. One of them, headerBinding, is itself a
 * BackStatusBinding rather than a view. A subclass supplies all of them through the protected
 * constructor. The static methods reach the layout either by binding an existing view or by
 * inflating a new one, and both routes use R.layout.j. The result is cast to ProfileBinding.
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

public abstract class ProfileBinding extends ViewDataBinding
{

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ImageView avatarView;

  /**
   * A nested binding, not a view. The views it covers are reached through its own fields rather
   * than directly from this class.
   */
  @NonNull
  public final BackStatusBinding headerBinding;

  @NonNull
  public final ImageView verifyIconView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView companyView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView extraView;
  /**
   * Stores the ten views and the nested binding as passed. The fields are final, so none of them
   * can be swapped after construction.
   */
  protected ProfileBinding(Object bindingComponent, View root, int localFieldCount,
       TextView nameView, TextView phoneView, ImageView avatarView,
       BackStatusBinding headerBinding, ImageView verifyIconView,
       TextView addressView, TextView companyView, RelativeLayout container,
       TextView levelView, TextView statusView, TextView extraView)
  {
    // This super call must precede the assignments. The base class receives bindingComponent, root
    // and localFieldCount unchanged.
    super(bindingComponent, root, localFieldCount);
    
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.avatarView = avatarView;
    this.headerBinding = headerBinding;
    this.verifyIconView = verifyIconView;
    this.addressView = addressView;
    this.companyView = companyView;
    this.container = container;
    this.levelView = levelView;
    this.statusView = statusView;
    this.extraView = extraView;
  }


  public static ProfileBinding bindView(@NonNull View view)
  {
    // Routes through bindViewWithComponent using the default component, so both bind paths behave
    // identically.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static ProfileBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // bind always receives R.layout.j. If the binding produced for that id is not a
    // ProfileBinding, the cast throws ClassCastException.
    return (ProfileBinding)bind(additional, view, R.layout.j);
  }


  @NonNull
  public static ProfileBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ProfileBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Supplies the default component, and leaves the parent handling to
    // inflateViewWithParentAndComponent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ProfileBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    // If attachToParent is true and parent is non-null, the root is added to parent during
    // inflation. Otherwise parent only shapes the layout parameters.
    return (ProfileBinding)inflateInternal(inflater, R.layout.j, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static ProfileBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Passing null and false yields a root that is not attached and has no parent-derived layout
    // parameters.
    return (ProfileBinding)inflateInternal(inflater, R.layout.j, null, false, additional);
  }

}
