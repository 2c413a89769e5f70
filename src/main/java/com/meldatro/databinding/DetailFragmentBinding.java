/*
 * Exposes the views of one layout as public final fields and offers static factories that either
 * inflate that layout or bind an existing view to it. The protected constructor only stores the
 * views a subclass hands it. The factories without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call inflateInternal
 * or ViewDataBinding.bind with the same layout constant and cast the result to this type.
 * includedLayout holds the binding of a nested BackStatusBinding rather than a plain view.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class DetailFragmentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView denaryText;
    @androidx.annotation.NonNull
    public final BackStatusBinding includedLayout;
    @androidx.annotation.NonNull
    public final TextView nonaryText;
    @androidx.annotation.NonNull
    public final TextView octonaryText;
    @androidx.annotation.NonNull
    public final TextView primaryText;
    @androidx.annotation.NonNull
    public final TextView quaternaryText;
    @androidx.annotation.NonNull
    public final TextView quinaryText;
    @androidx.annotation.NonNull
    public final TextView secondaryText;
    @androidx.annotation.NonNull
    public final TextView senaryText;
    @androidx.annotation.NonNull
    public final TextView septenaryText;
    @androidx.annotation.NonNull
    public final TextView tertiaryText;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * each view in exactly this positional order. Swapping two TextView arguments still compiles
     * but wires the wrong views into the fields.
     */
    protected DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
            , TextView quaternaryText
            , TextView quinaryText
            , TextView senaryText
            , TextView septenaryText
            , BackStatusBinding includedLayout
            , TextView octonaryText
            , LinearLayout contentLayout
            , FakeBoldTextView boldText
            , TextView nonaryText
            , TextView denaryText) {
        // _localFieldCount is passed straight to the base class, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.boldText = boldText;
        this.contentLayout = contentLayout;
        this.denaryText = denaryText;
        this.includedLayout = includedLayout;
        this.nonaryText = nonaryText;
        this.octonaryText = octonaryText;
        this.primaryText = primaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.secondaryText = secondaryText;
        this.senaryText = senaryText;
        this.septenaryText = septenaryText;
        this.tertiaryText = tertiaryText;
    }

    @androidx.annotation.NonNull
    public static DetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload below, which inflates with a null parent and
        // attachToRoot false, so the root's layout parameters are not resolved against any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in; root supplies
        // layout parameters and, when attachToRoot is true, also receives the inflated tree.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @androidx.annotation.Nullable Object component) {
        // The cast assumes the layout resolves to a binding of this type; any other mapping fails
        // here with ClassCastException.
        return (DetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.y, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable Object component) {
        return (DetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.y, null, false, component);
    }

    public static DetailFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing view tree instead of inflating a new one, again using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.y);
    }
}
