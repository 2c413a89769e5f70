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

public abstract class FourRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final TextView footerText;

    /**
     * Fields are final and are set once here; the view lookup happens before this constructor
     * runs, so the arguments arrive already resolved.
     */
    protected FourRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.footerText = footerText;
    }

    public static FourRowBinding bindFourRow(@NonNull View view) {
        // Uses the process-wide default component, so any binding adapters the app registered
        // there apply to this binding.
        return bindFourRowWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourRowBinding bindFourRowWithComponent(@NonNull View view, @Nullable Object component) {
        // The returned object is cast to FourRowBinding, so the view must come from the four_row
        // layout.
        return (FourRowBinding) ViewDataBinding.bind(component, view, R.layout.four_row);
    }

    @NonNull
    public static FourRowBinding inflateFourRow(@NonNull LayoutInflater inflater) {
        // Same path as inflateFourRowNoParent with the default component filled in.
        return inflateFourRowNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FourRowBinding inflateFourRowWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true both inflates and adds the root to parent in one call;
        // with false, parent only shapes the layout params.
        return inflateFourRowWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FourRowBinding inflateFourRowWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FourRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_row, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FourRowBinding inflateFourRowNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both null and false are fixed here, so the caller must add the returned root to a
        // container itself.
        return (FourRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_row, null, false, component);
    }
}
