/*
 * Holds eight TextViews from one layout as final non-null fields, named first through eighth in
 * the order the constructor receives them. Instances come from the static factories. inflate
 * creates the view tree through ViewDataBinding.inflateInternal, and bind wraps an existing tree
 * through ViewDataBinding.bind. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public abstract class StatsLabelsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * All eight parameters share the TextView type, so the compiler cannot catch an argument passed
   * in the wrong position. Each one lands in the field with the same ordinal.
   */
  protected StatsLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }

  @NonNull
  public static StatsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component-taking overload and produces an unattached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use this one layout id. Changing it in one place but not the other would
    // make the two overloads inflate different trees.
    return ViewDataBinding.inflateInternal(inflater, R.layout.M3, root, attachToRoot, component);
  }

  @NonNull
  public static StatsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root means no parent layout params are applied at inflate time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.M3, null, false, component);
  }

  public static StatsLabelsBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatsLabelsBinding)ViewDataBinding.bind(component, view, R.layout.M3);
  }
}
