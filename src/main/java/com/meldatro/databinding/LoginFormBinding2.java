/*
 * Binds a login form rooted in a FrameLayout. It holds a bar, a header image and text, a phone
 * view, a code entry with its text and container, a password view, two more texts, an option row
 * with a checkbox, and a loading view. The constructor maps fifteen slots, casts each one to its
 * widget type and passes them to LoginFormBinding in that class's parameter order. With no
 * variables and no observed fields, mDirtyFlags alone tracks pending work: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.PasswordView;
import views.PhoneView;
import views.skinView.SkinSmartLoadingView;

public class LoginFormBinding2 extends LoginFormBinding {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.baseBar, 1);
    sViewsWithIds.put(R.id.headerImage, 2);
    sViewsWithIds.put(R.id.headerText, 3);
    sViewsWithIds.put(R.id.phoneView, 4);
    sViewsWithIds.put(R.id.phoneContainer, 5);
    sViewsWithIds.put(R.id.codeEdit, 6);
    sViewsWithIds.put(R.id.codeText, 7);
    sViewsWithIds.put(R.id.codeContainer, 8);
    sViewsWithIds.put(R.id.passwordView, 9);
    sViewsWithIds.put(R.id.linkText, 10);
    sViewsWithIds.put(R.id.hintText, 11);
    sViewsWithIds.put(R.id.optionLayout, 12);
    sViewsWithIds.put(R.id.loadingView, 13);
    sViewsWithIds.put(R.id.optionCheckBox, 14);
  }

  private long mDirtyFlags = -1L;
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  public LoginFormBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Fifteen slots: index 0 is the root and indices 1 to 14 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order. For example, the second is
    // bindings[6], the codeEdit view, and the last is bindings[12], the option layout. A view
    // whose type differs from its cast fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (BaseBar) bindings[1]
        , (DinEditText) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        , (SkinSmartLoadingView) bindings[13]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[10]
        , (CheckBox) bindings[14]
        , (TextView) bindings[11]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[3]
        , (PasswordView) bindings[9]
        , (PhoneView) bindings[4]
        , (LinearLayout) bindings[12]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then attaches this binding to
    // the root view so it can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
