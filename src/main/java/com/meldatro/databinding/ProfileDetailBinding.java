/*
 * Gives typed access to thirty-two views of R.layout.t6: twenty-eight text views, three relative
 * layouts and one linear layout. Instances are built either by inflating t6 or by attaching to a
 * view that already holds it. Entry points without a component use DataBindingUtil's default
 * component and forward to the overloads that take one. Those pass the t6 id to ViewDataBinding,
 * which picks the concrete subclass, and cast its result to this type. Every field is final and is
 * set once by the constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView ageText;

  @androidx.annotation.NonNull
  public final TextView genderText;

  @androidx.annotation.NonNull
  public final TextView cityText;

  @androidx.annotation.NonNull
  public final RelativeLayout rowOne;

  @androidx.annotation.NonNull
  public final RelativeLayout rowTwo;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  @androidx.annotation.NonNull
  public final TextView labelThree;

  @androidx.annotation.NonNull
  public final TextView labelFour;

  @androidx.annotation.NonNull
  public final TextView labelFive;

  @androidx.annotation.NonNull
  public final TextView valueOne;

  @androidx.annotation.NonNull
  public final TextView valueTwo;

  @androidx.annotation.NonNull
  public final TextView valueThree;

  @androidx.annotation.NonNull
  public final TextView valueFour;

  @androidx.annotation.NonNull
  public final TextView valueFive;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final TextView footerOne;

  @androidx.annotation.NonNull
  public final TextView footerTwo;

  @androidx.annotation.NonNull
  public final TextView footerThree;

  @androidx.annotation.NonNull
  public final TextView footerFour;

  @androidx.annotation.NonNull
  public final RelativeLayout actionLayout;

  @androidx.annotation.NonNull
  public final TextView actionOne;

  @androidx.annotation.NonNull
  public final TextView actionTwo;

  @androidx.annotation.NonNull
  public final TextView actionThree;

  @androidx.annotation.NonNull
  public final TextView actionFour;

  @androidx.annotation.NonNull
  public final TextView actionFive;

  @androidx.annotation.NonNull
  public final TextView actionSix;

  @androidx.annotation.NonNull
  public final TextView extraOne;

  @androidx.annotation.NonNull
  public final TextView extraTwo;

  @androidx.annotation.NonNull
  public final TextView extraThree;

  @androidx.annotation.NonNull
  public final TextView extraFour;

  /**
   * The parameter list follows the field order exactly. Most parameters are TextViews, so a
   * subclass that shifts one argument still compiles but leaves later fields pointing at the wrong
   * views.
   */
  protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView ageText, TextView genderText, TextView cityText,
      RelativeLayout rowOne, RelativeLayout rowTwo, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
      LinearLayout footerLayout, TextView footerOne, TextView footerTwo, TextView footerThree,
      TextView footerFour, RelativeLayout actionLayout, TextView actionOne, TextView actionTwo,
      TextView actionThree, TextView actionFour, TextView actionFive, TextView actionSix,
      TextView extraOne, TextView extraTwo, TextView extraThree, TextView extraFour) {
    // The view fields are assigned only after this call returns, so they are still null while the
    // base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.cityText = cityText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.footerLayout = footerLayout;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.footerFour = footerFour;
    this.actionLayout = actionLayout;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
    this.actionFive = actionFive;
    this.actionSix = actionSix;
    this.extraOne = extraOne;
    this.extraTwo = extraTwo;
    this.extraThree = extraThree;
    this.extraFour = extraFour;
  }

  /**
   * Binds to an existing view rather than inflating one; the view must come from t6 for the cast
   * in bindWithComponent to succeed.
   */
  public static ProfileDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDetailBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The component is handed on to the binding so any binding adapters it supplies are used; the
    // deprecated marker does not change behaviour.
    return (ProfileDetailBinding)ViewDataBinding.bind(component, view, R.layout.t6);
  }

  @androidx.annotation.NonNull
  public static ProfileDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, which ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ProfileDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false, for example a RecyclerView cell's container, uses
    // the parent only for layout params. Passing true adds the new view to the parent at once.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProfileDetailBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (ProfileDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t6, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ProfileDetailBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The returned binding's root is the top view of t6, not attached to any hierarchy.
    return (ProfileDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t6, null, false, component);
  }
}
