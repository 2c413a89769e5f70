/*
 * Binds R.layout.recycler_text_2 and exposes a TextView, a RecyclerView and a nested
 * BackStatusBinding object. The static overloads without a component argument supply
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding with this
 * layout id and cast the result.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView textView;

  /**
   * Held as a binding object rather than a View; like the view fields, it is final and set once in
   * the constructor.
   */
  @androidx.annotation.NonNull
  public final BackStatusBinding includedBinding;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  protected RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, BackStatusBinding includedBinding, RecyclerView recyclerView) {
    // ViewDataBinding receives the component, root and local field count first, as Java requires
    // for a super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
  }

  public static RecyclerTextBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerTextBinding2#bind(android.view.View)}
   */
  @Deprecated
  public static RecyclerTextBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding that does not extend
    // this class.
    return (RecyclerTextBinding2)ViewDataBinding.bind(component, view, R.layout.recycler_text_2);
  }

  @androidx.annotation.NonNull
  public static RecyclerTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RecyclerTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise a non-null root only
    // lends it layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerTextBinding2#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (RecyclerTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_text_2, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link com.meldatro.databinding.RecyclerTextBinding2#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment, the same as calling the four-argument overload
    // with null and false.
    return (RecyclerTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_text_2, null, false, component);
  }
}
