/*
 * Wraps the single RecyclerView of layout R.layout.C5 in an abstract binding. Its static methods
 * either bind an existing view or inflate the layout through ViewDataBinding, and they cast the
 * result to this type.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class SingleListBinding extends ViewDataBinding
{

  @NonNull
  public final RecyclerView listView;
  /**
   * Only a subclass can call this. It stores the one RecyclerView, which then stays fixed because
   * the field is final.
   */
  protected SingleListBinding(Object bindingComponent, View root, int localFieldCount,
       RecyclerView listView)
  {
    // Forwards the component, root and localFieldCount to ViewDataBinding before the field is
    // assigned.
    super(bindingComponent, root, localFieldCount);
    
    this.listView = listView;
  }


  public static SingleListBinding bindView(@NonNull View view)
  {
    // Uses DataBindingUtil's default component and defers to the explicit-component overload.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static SingleListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // bind is always keyed by R.layout.C5. If the returned binding is not a SingleListBinding, the
    // cast throws ClassCastException.
    return (SingleListBinding)bind(additional, view, R.layout.C5);
  }


  @NonNull
  public static SingleListBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static SingleListBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Supplies the default component and passes parent and attachToParent on unchanged.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static SingleListBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (SingleListBinding)inflateInternal(inflater, R.layout.C5, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static SingleListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (SingleListBinding)inflateInternal(inflater, R.layout.C5, null, false, additional);
  }

}
