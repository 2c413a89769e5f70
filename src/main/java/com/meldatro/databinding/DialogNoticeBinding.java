/*
 * Declares the abstract binding type for the notice dialog layout and offers a static inflate that
 * builds it.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Binding for R.layout.dialog_notice, the notice dialog's content. Its one caller uses only the root.
 */
public abstract class DialogNoticeBinding extends ViewDataBinding {
  protected DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root itself, and
    // the default binding component is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notice, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
