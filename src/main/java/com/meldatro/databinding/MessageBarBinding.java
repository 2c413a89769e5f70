/*
 * Binds six views of layout R.layout.r1 to final fields of an abstract binding class: an
 * AppCompatImageButton, a MsgView, an ImageButton, two TextViews and a FakeBoldTextView. A
 * subclass passes them in through the protected constructor. The static helpers either wrap an
 * existing view via bind or inflate the layout via inflateInternal. Both always use R.layout.r1
 * and downcast the ViewDataBinding they get back.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;
import views.MsgView;

public abstract class MessageBarBinding extends ViewDataBinding
{

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * MsgView and FakeBoldTextView come from the views package. This class only stores them and
   * calls none of their methods.
   */
  @NonNull
  public final MsgView messageView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FakeBoldTextView boldTitleView;
  /**
   * The six views are assigned in parameter order to the fields of matching type. A subclass must
   * pass them in exactly this order, since there is no other way to set them.
   */
  protected MessageBarBinding(Object bindingComponent, View root, int localFieldCount,
       AppCompatImageButton backButton, MsgView messageView,
       ImageButton actionButton, TextView titleView, TextView subtitleView,
       FakeBoldTextView boldTitleView)
  {
    // localFieldCount is forwarded to ViewDataBinding as is. Nothing in this class uses it.
    super(bindingComponent, root, localFieldCount);
    
    this.backButton = backButton;
    this.messageView = messageView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.boldTitleView = boldTitleView;
  }


  public static MessageBarBinding bindView(@NonNull View view)
  {
    // Supplies DataBindingUtil.getDefaultComponent() and defers to the overload below, so both
    // entry points share one bind call.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static MessageBarBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object additional)
  {
    // The layout id is fixed at R.layout.r1. A binding of any other type returned for it would
    // make this cast throw ClassCastException.
    return (MessageBarBinding)bind(additional, view, R.layout.r1);
  }


  @NonNull
  public static MessageBarBinding inflateView(@NonNull LayoutInflater inflater)
  {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static MessageBarBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)
  {
    // Adds the default component, then hands everything, including attachToParent, to the
    // four-argument version.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static MessageBarBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object additional)
  {
    return (MessageBarBinding)inflateInternal(inflater, R.layout.r1, parent, attachToParent, additional);
  }


  @Deprecated
  @NonNull
  public static MessageBarBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object additional)
  {
    // Inflates with no parent and no attachment. The returned root must be added to a container by
    // the caller before it can be shown.
    return (MessageBarBinding)inflateInternal(inflater, R.layout.r1, null, false, additional);
  }

}
