/*
 * Holds the three views of the pdf_viewer layout: a BaseBar title bar, a PDFView and a
 * CoolIndicator. Static inflate and bind entry points all end in ViewDataBinding calls with
 * R.layout.pdf_viewer.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.meldatro.R;

import views.BaseBar;
import views.CoolIndicator;

public abstract class PdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  /**
   * pdfView is only stored here; this class loads no document into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CoolIndicator coolIndicator;

  /**
   * Stores the three views unchanged after the superclass constructor runs, which Java requires to
   * come first.
   */
  protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar, PDFView pdfView, CoolIndicator coolIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.pdfView = pdfView;
    this.coolIndicator = coolIndicator;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and no attach, so the inflated view has no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pdf_viewer, null, false, component);
  }

  public static PdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed, since ViewDataBinding.bind returns the base type.
    return (PdfViewerBinding)ViewDataBinding.bind(component, view, R.layout.pdf_viewer);
  }
}
