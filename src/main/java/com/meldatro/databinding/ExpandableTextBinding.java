/*
 * Holds typed references to the views of the expandable_text layout and offers static entry points
 * that either inflate that layout or attach to a view tree already built from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with R.layout.expandable_text, so the layout id appears only in those
 * three calls. The class is abstract and its constructor is protected, so instances come from the
 * data binding library. That constructor supplies each view reference once, and the final fields
 * then stay fixed for the life of the binding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DynamicExpandableTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout relativeA;

  /**
   * titleBar is typed as the custom BaseBar rather than a platform widget, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final RelativeLayout relativeC;

  @NonNull
  public final LinearLayout linearA;

  @NonNull
  public final LinearLayout linearB;

  @NonNull
  public final TextView textE;

  @NonNull
  public final LinearLayout linearC;

  /**
   * expandableText keeps its DynamicExpandableTextView type, so callers can use that class's
   * methods directly; by contrast viewA to viewP are held as plain View, and any widget-specific
   * call on them needs a cast.
   */
  @NonNull
  public final DynamicExpandableTextView expandableText;

  @NonNull
  public final TextView textF;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final View viewF;

  @NonNull
  public final View viewG;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final LinearLayout linearD;

  @NonNull
  public final View viewH;

  @NonNull
  public final View viewI;

  @NonNull
  public final View viewJ;

  @NonNull
  public final View viewK;

  @NonNull
  public final View viewL;

  @NonNull
  public final View viewM;

  @NonNull
  public final View viewN;

  @NonNull
  public final View viewO;

  @NonNull
  public final View viewP;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final TextView textL;

  /**
   * scrollView is a platform ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textO;

  @NonNull
  public final TextView textP;

  @NonNull
  public final TextView textQ;

  @NonNull
  public final TextView textR;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textT;

  @NonNull
  public final TextView textU;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textX;

  @NonNull
  public final TextView textY;

  /**
   * Receives each view in the same order as the fields are declared and stores it unchanged. The
   * order matters because many neighbouring parameters share a type: swapping two TextView or View
   * arguments still compiles but wires the wrong view to a field.
   */
  protected ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, RelativeLayout relativeA, BaseBar titleBar, TextView textB,
      ImageView imageIcon, RelativeLayout relativeB, TextView textC, TextView textD,
      RelativeLayout relativeC, LinearLayout linearA, LinearLayout linearB, TextView textE,
      LinearLayout linearC, DynamicExpandableTextView expandableText, TextView textF, View viewA,
      View viewB, View viewC, View viewD, View viewE, View viewF, View viewG, TextView textG,
      TextView textH, TextView textI, LinearLayout linearD, View viewH, View viewI, View viewJ,
      View viewK, View viewL, View viewM, View viewN, View viewO, View viewP, TextView textJ,
      TextView textK, FrameLayout frameA, TextView textL, ScrollView scrollView, TextView textM,
      TextView textN, TextView textO, TextView textP, TextView textQ, TextView textR, TextView textS,
      TextView textT, TextView textU, TextView textV, TextView textW, TextView textX, TextView textY) {
    // Java requires the superclass constructor to run before any field is assigned; the binding
    // component, root view and local field count pass to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.relativeA = relativeA;
    this.titleBar = titleBar;
    this.textB = textB;
    this.imageIcon = imageIcon;
    this.relativeB = relativeB;
    this.textC = textC;
    this.textD = textD;
    this.relativeC = relativeC;
    this.linearA = linearA;
    this.linearB = linearB;
    this.textE = textE;
    this.linearC = linearC;
    this.expandableText = expandableText;
    this.textF = textF;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.viewF = viewF;
    this.viewG = viewG;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.linearD = linearD;
    this.viewH = viewH;
    this.viewI = viewI;
    this.viewJ = viewJ;
    this.viewK = viewK;
    this.viewL = viewL;
    this.viewM = viewM;
    this.viewN = viewN;
    this.viewO = viewO;
    this.viewP = viewP;
    this.textJ = textJ;
    this.textK = textK;
    this.frameA = frameA;
    this.textL = textL;
    this.scrollView = scrollView;
    this.textM = textM;
    this.textN = textN;
    this.textO = textO;
    this.textP = textP;
    this.textQ = textQ;
    this.textR = textR;
    this.textS = textS;
    this.textT = textT;
    this.textU = textU;
    this.textV = textV;
    this.textW = textW;
    this.textX = textX;
    this.textY = textY;
  }

  /**
   * Shortest entry point: it fetches DataBindingUtil's default component, which is null if none
   * was ever set. It then delegates to the two-argument overload below, so the view is inflated
   * with no parent and is not attached.
   */
  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the non-deprecated three-argument form below reaches it by passing the
   * default component. Because inflateInternal has a generic return type, the result comes back as
   * this type with no cast.
   */
  @NonNull
  @Deprecated
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.expandable_text, root, attachToRoot, component);
  }

  /**
   * When root is non-null and attachToRoot is false, LayoutInflater uses root only to build layout
   * params for the new root view, and adding it to a parent stays with the caller.
   */
  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false. With no parent, LayoutInflater does not
    // resolve the layout_ attributes declared on the layout's root element.
    return ViewDataBinding.inflateInternal(inflater, R.layout.expandable_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from expandable_text, for example one set with setContentView,
   * using the default component.
   */
  public static ExpandableTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableTextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast here; the layout id tells
    // the library which binding to build for the view.
    return (ExpandableTextBinding)ViewDataBinding.bind(component, view, R.layout.expandable_text);
  }
}
