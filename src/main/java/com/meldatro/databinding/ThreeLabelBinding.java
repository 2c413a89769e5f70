/*
 * Gives typed access to the three TextViews of layout R.layout.T6 through final fields of an
 * abstract binding class. A subclass fills the fields via the protected constructor. The static
 * methods wrap an existing view with bind or inflate the layout with inflateInternal, then cast
 * the result to ThreeLabelBinding.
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

public abstract class ThreeLabelBinding extends ViewDataBinding
{

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;
  /**
   * The three labels are assigned in parameter order. All three share one type, so a swapped
   * argument from a subclass would compile and silently mislabel them.
   */
  protected ThreeLabelBinding(Object bindingComponent, View root, int localFieldCount,
       TextView firstLabel, TextView secondLabel, TextView thirdLabel)
  {
    // Calls ViewDataBinding first, with the component, root and localFieldCount unchanged.
    super(bindingComponent, root, localFieldCount);
    
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }


  public static ThreeLabelBinding bindView(@NonNull View view)
  {
    // Routes to bindViewWithComponent with the default component, so both entry points end in the
    // same bind call.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static ThreeLabelBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // bind always receives R.layout.T6. If the binding returned is not a ThreeLabelBinding, the
    // cast throws ClassCastException.
    return (ThreeLabelBinding)bind(additional, view, R.layout.T6);
  }


  @NonNull
  public static ThreeLabelBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ThreeLabelBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Adds the default component and leaves inflation to inflateViewWithParentAndComponent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ThreeLabelBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (ThreeLabelBinding)inflateInternal(inflater, R.layout.T6, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static ThreeLabelBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Passes a null parent and false, so the root comes back unattached and without parent-derived
    // layout parameters.
    return (ThreeLabelBinding)inflateInternal(inflater, R.layout.T6, null, false, additional);
  }

}
