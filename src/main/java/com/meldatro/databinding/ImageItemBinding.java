/*
 * Declares the abstract binding for the image_item layout: seventeen public final references to
 * its TextViews, DinTextViews, ImageViews and one FrameLayout, each set once by the constructor.
 * The inflate overloads all end in inflateInternal with R.layout.image_item and fill in the
 * default DataBindingUtil component when none is given. bind wraps an already inflated view in the
 * same way. Callers then use the returned binding to reach the views without findViewById.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public abstract class ImageItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final DinTextView amountText;

  @androidx.annotation.NonNull
  public final DinTextView codeText;

  @androidx.annotation.NonNull
  public final FrameLayout containerLayout;

  @androidx.annotation.NonNull
  public final TextView dateText;

  @androidx.annotation.NonNull
  public final TextView extraText;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final TextView labelText;

  @androidx.annotation.NonNull
  public final TextView memoText;

  @androidx.annotation.NonNull
  public final DinTextView nameText;

  @androidx.annotation.NonNull
  public final TextView noteText;

  @androidx.annotation.NonNull
  public final DinTextView payeeText;

  @androidx.annotation.NonNull
  public final DinTextView rateText;

  @androidx.annotation.NonNull
  public final ImageView statusIcon;

  @androidx.annotation.NonNull
  public final DinTextView sumText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView typeText;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass each
   * view in this constructor order. _localFieldCount sizes the observable-field tracking in
   * ViewDataBinding.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, DinTextView nameText, TextView typeText, FrameLayout containerLayout,
      DinTextView amountText, TextView dateText, DinTextView payeeText, TextView memoText,
      DinTextView sumText, TextView noteText, DinTextView rateText, TextView timeText,
      DinTextView codeText, ImageView statusIcon, TextView hintText, TextView labelText,
      TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameText = nameText;
    this.typeText = typeText;
    this.containerLayout = containerLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.payeeText = payeeText;
    this.memoText = memoText;
    this.sumText = sumText;
    this.noteText = noteText;
    this.rateText = rateText;
    this.timeText = timeText;
    this.codeText = codeText;
    this.statusIcon = statusIcon;
    this.hintText = hintText;
    this.labelText = labelText;
    this.extraText = extraText;
  }

  @androidx.annotation.NonNull
  public static ImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Every inflation path ends here or in the overload below, and both name R.layout.image_item.
    return inflateInternal(inflater, R.layout.image_item, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.image_item, null, false, component);
  }

  public static ImageItemBinding bind(@androidx.annotation.NonNull View view) {
    // Meant for a view already inflated from image_item. It uses the default component, like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The library lookup returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ImageItemBinding)bind(component, view, R.layout.image_item);
  }
}
