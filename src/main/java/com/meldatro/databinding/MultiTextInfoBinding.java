/*
 * Binds the R.layout.u6 layout, whose named views are held here as 28 TextView fields and 4
 * LinearLayout fields, all final and non-null. The static methods are the entry points. The two
 * inflate overloads without a component and the one-argument bind pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.u6 and return the result
 * as this abstract type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class MultiTextInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The four LinearLayout fields firstRow, secondRow, thirdRow and fourthRow sit among the text
   * fields in declaration order, and the constructor parameter list follows that same order, so
   * adding a field means changing both lists in step.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

  @NonNull
  public final TextView text18;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView text19;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView text26;

  @NonNull
  public final TextView text27;

  @NonNull
  public final TextView text28;

  /**
   * Parameters are positional and must match the 32 views one to one; since most share the
   * TextView type, a swapped pair would compile yet store each view under the other's name.
   */
  protected MultiTextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      LinearLayout firstRow, LinearLayout secondRow, TextView text5, TextView text6, TextView text7,
      TextView text8, TextView text9, TextView text10, TextView text11, TextView text12,
      TextView text13, TextView text14, LinearLayout thirdRow, TextView text15, TextView text16,
      TextView text17, TextView text18, LinearLayout fourthRow, TextView text19, TextView text20,
      TextView text21, TextView text22, TextView text23, TextView text24, TextView text25,
      TextView text26, TextView text27, TextView text28) {
    // ViewDataBinding receives the component, the root view and _localFieldCount before any field
    // is assigned, and the count sizes its table of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.thirdRow = thirdRow;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.fourthRow = fourthRow;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text26 = text26;
    this.text27 = text27;
    this.text28 = text28;
  }

  @NonNull
  public static MultiTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the inflated root gets no layout
    // parameters from one, and the caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiTextInfoBinding>inflateInternal(inflater, R.layout.u6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiTextInfoBinding>inflateInternal(inflater, R.layout.u6, null, false, component);
  }

  public static MultiTextInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiTextInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast from ViewDataBinding, and view is expected to be the top view of
    // an R.layout.u6 tree.
    return (MultiTextInfoBinding) ViewDataBinding.bind(component, view, R.layout.u6);
  }
}
