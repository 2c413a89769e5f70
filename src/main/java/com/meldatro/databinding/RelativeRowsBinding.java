/*
 * Holds typed references to the relative_rows layout: five RelativeLayouts, thirty-one TextViews,
 * two ImageViews and a nested BackStatusBinding, and provides static factories that bind or
 * inflate that layout. A factory obtains the binding from ViewDataBinding for
 * R.layout.relative_rows and casts it. The nested binding arrives already constructed, so the
 * seven views of back_status are reached through backStatusBinding rather than through fields
 * here. Only references are kept, each assigned once in the constructor.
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

public abstract class RelativeRowsBinding extends ViewDataBinding {
  /**
   * The five RelativeLayout fields are interleaved with the TextViews in declaration order, not
   * grouped together.
   */
  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final RelativeLayout relativeLayoutFifth;

  /**
   * A child binding rather than a view: its root belongs to back_status, and its backView,
   * statusView and other fields are the way to those views from here.
   */
  @NonNull
  public final BackStatusBinding backStatusBinding;

  @NonNull
  public final TextView textViewEighth;

  @NonNull
  public final TextView textViewNinth;

  /**
   * The only two ImageViews here; both sit between the ninth and tenth TextView fields in
   * declaration order.
   */
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * The TextView ordinals continue from textViewNinth to textViewThirtyFirst without gaps,
   * thirty-one in all; they follow declaration order only.
   */
  @NonNull
  public final TextView textViewTenth;

  @NonNull
  public final TextView textViewEleventh;

  @NonNull
  public final TextView textViewTwelfth;

  @NonNull
  public final TextView textViewThirteenth;

  @NonNull
  public final TextView textViewFourteenth;

  @NonNull
  public final TextView textViewFifteenth;

  @NonNull
  public final TextView textViewSixteenth;

  @NonNull
  public final TextView textViewSeventeenth;

  @NonNull
  public final TextView textViewEighteenth;

  @NonNull
  public final TextView textViewNineteenth;

  @NonNull
  public final TextView textViewTwentieth;

  @NonNull
  public final TextView textViewTwentyFirst;

  @NonNull
  public final TextView textViewTwentySecond;

  @NonNull
  public final TextView textViewTwentyThird;

  @NonNull
  public final TextView textViewTwentyFourth;

  @NonNull
  public final TextView textViewTwentyFifth;

  @NonNull
  public final TextView textViewTwentySixth;

  @NonNull
  public final TextView textViewTwentySeventh;

  @NonNull
  public final TextView textViewTwentyEighth;

  @NonNull
  public final TextView textViewTwentyNinth;

  @NonNull
  public final TextView textViewThirtieth;

  @NonNull
  public final TextView textViewThirtyFirst;

  /**
   * Receives thirty-nine arguments after the superclass ones, in the declaration order of the
   * fields; thirty-one of them are TextViews, so two swapped by the calling subclass would compile
   * and silently show text in the wrong place. The nested BackStatusBinding sits between
   * relativeLayoutFifth and textViewEighth.
   */
  protected RelativeRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutFirst, TextView textViewFirst, TextView textViewSecond,
      TextView textViewThird, RelativeLayout relativeLayoutSecond,
      RelativeLayout relativeLayoutThird, RelativeLayout relativeLayoutFourth,
      TextView textViewFourth, TextView textViewFifth, TextView textViewSixth,
      TextView textViewSeventh, RelativeLayout relativeLayoutFifth, BackStatusBinding backStatusBinding,
      TextView textViewEighth, TextView textViewNinth, ImageView imageViewFirst,
      ImageView imageViewSecond, TextView textViewTenth, TextView textViewEleventh,
      TextView textViewTwelfth, TextView textViewThirteenth, TextView textViewFourteenth,
      TextView textViewFifteenth, TextView textViewSixteenth, TextView textViewSeventeenth,
      TextView textViewEighteenth, TextView textViewNineteenth, TextView textViewTwentieth,
      TextView textViewTwentyFirst, TextView textViewTwentySecond, TextView textViewTwentyThird,
      TextView textViewTwentyFourth, TextView textViewTwentyFifth, TextView textViewTwentySixth,
      TextView textViewTwentySeventh, TextView textViewTwentyEighth, TextView textViewTwentyNinth,
      TextView textViewThirtieth, TextView textViewThirtyFirst) {
    // Superclass setup must run before any field assignment, as Java requires of a constructor's
    // first statement.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.relativeLayoutThird = relativeLayoutThird;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.relativeLayoutFifth = relativeLayoutFifth;
    // Stored as given; this constructor neither creates nor binds the child layout itself.
    this.backStatusBinding = backStatusBinding;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.textViewTenth = textViewTenth;
    this.textViewEleventh = textViewEleventh;
    this.textViewTwelfth = textViewTwelfth;
    this.textViewThirteenth = textViewThirteenth;
    this.textViewFourteenth = textViewFourteenth;
    this.textViewFifteenth = textViewFifteenth;
    this.textViewSixteenth = textViewSixteenth;
    this.textViewSeventeenth = textViewSeventeenth;
    this.textViewEighteenth = textViewEighteenth;
    this.textViewNineteenth = textViewNineteenth;
    this.textViewTwentieth = textViewTwentieth;
    this.textViewTwentyFirst = textViewTwentyFirst;
    this.textViewTwentySecond = textViewTwentySecond;
    this.textViewTwentyThird = textViewTwentyThird;
    this.textViewTwentyFourth = textViewTwentyFourth;
    this.textViewTwentyFifth = textViewTwentyFifth;
    this.textViewTwentySixth = textViewTwentySixth;
    this.textViewTwentySeventh = textViewTwentySeventh;
    this.textViewTwentyEighth = textViewTwentyEighth;
    this.textViewTwentyNinth = textViewTwentyNinth;
    this.textViewThirtieth = textViewThirtieth;
    this.textViewThirtyFirst = textViewThirtyFirst;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), null unless one was registered, and forwards to
   * the component-taking overload.
   */
  public static RelativeRowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeRowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for relative_rows; the cast assumes
    // that resolution yields this class.
    return (RelativeRowsBinding)bind(component, view, R.layout.relative_rows);
  }

  @NonNull
  public static RelativeRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root's XML layout parameters are resolved against it; attachToRoot true
   * also adds the hierarchy to that parent.
   */
  @NonNull
  public static RelativeRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelativeRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RelativeRowsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_rows, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RelativeRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut for a detached inflation: no parent and attachToRoot false.
    return (RelativeRowsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.relative_rows, null, false, component);
  }
}
