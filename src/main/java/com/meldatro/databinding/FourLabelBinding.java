/*
 * Holds typed references to the four text views of the four_label layout and offers static ways to
 * get a binding for it. The bind methods wrap a view tree that already exists, while the inflate
 * methods build a new one. Each convenience method fills in DataBindingUtil's default component
 * and forwards to a variant that takes the component explicitly, which then calls ViewDataBinding
 * with R.layout.four_label.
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

public abstract class FourLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;

    /**
     * Subclasses pass in views they have already located; the superclass keeps the component, the
     * root and the count of observed local fields, and this class only stores the four labels.
     */
    protected FourLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public static FourLabelBinding bindFourLabel(@NonNull View view) {
        return bindFourLabelWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourLabelBinding bindFourLabelWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding resolves four_label to a subclass of this type; a view
        // from another layout gives no usable result here.
        return (FourLabelBinding) ViewDataBinding.bind(component, view, R.layout.four_label);
    }

    @NonNull
    public static FourLabelBinding inflateFourLabel(@NonNull LayoutInflater inflater) {
        // Goes through the no-parent variant, so the root gets no parent layout params and comes
        // back detached.
        return inflateFourLabelNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FourLabelBinding inflateFourLabelWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateFourLabelWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FourLabelBinding inflateFourLabelWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // As with LayoutInflater.inflate, parent supplies layout params for the root, and the root
        // is added to parent only when attachToParent is true.
        return (FourLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_label, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FourLabelBinding inflateFourLabelNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FourLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_label, null, false, component);
    }
}
