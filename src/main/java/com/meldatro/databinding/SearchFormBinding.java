/*
 * Exposes the views of layout resource w through twenty-two final fields: TextViews, an EditText,
 * three ImageViews, two LinearLayouts, a RecyclerView and a nested BackStatusBinding. Static
 * inflate and bind factories return an instance for w. The short forms supply
 * DataBindingUtil.getDefaultComponent() and then call deprecated forms that reach ViewDataBinding.
 * The id w differs from the W and w0 ids used by other bindings in this package only by case or
 * suffix, so each factory must name it exactly.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class SearchFormBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView tvLabel1;
  @NonNull
  public final TextView tvLabel2;
  @NonNull
  public final TextView tvLabel3;
  @NonNull
  public final TextView tvLabel4;
  @NonNull
  public final EditText etInput;
  @NonNull
  public final TextView tvValue1;
  @NonNull
  public final TextView tvValue2;
  @NonNull
  public final TextView tvValue3;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final LinearLayout llContainer;
  /**
   * A nested binding rather than a view; the views of the included layout are reached through its
   * own fields.
   */
  @NonNull
  public final BackStatusBinding titleBar;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvAddress;
  /**
   * Only the reference is held here. This class sets no adapter or layout manager on the list, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final LinearLayout llFooter;
  @NonNull
  public final TextView tvAction;
  @NonNull
  public final TextView tvSubmit;

  /**
   * The twenty-two view arguments follow the three base arguments in field order. Most of them are
   * TextViews, so a misplaced one still compiles and silently binds the wrong view.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, EditText etInput,
      TextView tvValue1, TextView tvValue2, TextView tvValue3, ImageView ivIcon,
      LinearLayout llContainer, BackStatusBinding titleBar, ImageView ivAvatar, TextView tvName,
      TextView tvPhone, TextView tvEmail, TextView tvAddress, RecyclerView rvList, TextView tvEmpty,
      ImageView ivArrow, LinearLayout llFooter, TextView tvAction, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.etInput = etInput;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.titleBar = titleBar;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
    this.tvAddress = tvAddress;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.ivArrow = ivArrow;
    this.llFooter = llFooter;
    this.tvAction = tvAction;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and ends in inflateInternal with layout w. With attachToRoot
    // true, the library binds to the tree it adds under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SearchFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w, root, attachToRoot, bindingComponent);
  }

  public static SearchFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for a tree already inflated from w instead of inflating a new one.
    return (SearchFormBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.w);
  }

  @NonNull
  @Deprecated
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent, so the root's layout attributes from the XML are not resolved
    // against any parent.
    return (SearchFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w, null, false, bindingComponent);
  }
}
