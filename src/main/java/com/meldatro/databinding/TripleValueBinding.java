package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;

public abstract class TripleValueBinding extends ViewDataBinding {

    @NonNull
    public final DinTextView valueOne;
    @NonNull
    public final DinTextView valueTwo;
    @NonNull
    public final DinTextView valueThree;

    /**
     * All three views share one type, so the order in which a subclass passes them is the only
     * thing that decides which field holds which view.
     */
    protected TripleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DinTextView valueOne, DinTextView valueTwo, DinTextView valueThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    public static TripleValueBinding bindTripleValue(@NonNull View view) {
        // Uses the default component so callers need not pass one.
        return bindTripleValueWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripleValueBinding bindTripleValueWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast to TripleValueBinding relies on the view coming from triple_value.
        return (TripleValueBinding) ViewDataBinding.bind(component, view, R.layout.triple_value);
    }

    @NonNull
    public static TripleValueBinding inflateTripleValue(@NonNull LayoutInflater inflater) {
        // Goes through the no-parent overload, leaving the new root unattached.
        return inflateTripleValueNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripleValueBinding inflateTripleValueWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Carries parent and attachToParent through unchanged.
        return inflateTripleValueWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripleValueBinding inflateTripleValueWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A true attachToParent adds the root to parent; false uses parent only for layout params.
        return (TripleValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.triple_value, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TripleValueBinding inflateTripleValueNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment.
        return (TripleValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.triple_value, null, false, component);
    }
}
