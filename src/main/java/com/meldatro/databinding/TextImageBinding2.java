/*
 * Typed holder for the four views of the text_image2 layout, two TextViews, an ImageView and a
 * FakeBoldTextView, plus static factories. The bind forms go through ViewDataBinding's protected
 * bind with R.layout.text_image2 and the inflate forms through inflateInternal, each result cast
 * back to this class.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class TextImageBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FakeBoldTextView fakeBoldTextView;

  /**
   * Calls the superclass first to record the root and local-field count, then stores the four
   * views in their final fields.
   */
  protected TextImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewFirst, TextView textViewSecond, ImageView imageView,
      FakeBoldTextView fakeBoldTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.imageView = imageView;
    this.fakeBoldTextView = fakeBoldTextView;
  }

  public static TextImageBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextImageBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (TextImageBinding2)bind(component, view, R.layout.text_image2);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static TextImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component; a null root leaves the inflated view unattached whatever
   * attachToRoot says.
   */
  @NonNull
  public static TextImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TextImageBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.text_image2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Forwards to inflateInternal with a null parent and attachToRoot false.
    return (TextImageBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.text_image2, null, false, component);
  }
}
