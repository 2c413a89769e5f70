/*
 * Exposes fourteen views of layout R.layout.j7 as final fields: four plain TextViews, six
 * DinTextView number fields, a PingTextView, a FakeBoldTextView and two RelativeLayout containers.
 * Beyond storing the views, the class only routes construction. The inflate overloads resolve a
 * component, using DataBindingUtil's default when none is given, and hand the fixed layout id to
 * ViewDataBinding.inflateInternal. bind attaches to a tree inflated elsewhere.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public abstract class PriceDetailBinding extends ViewDataBinding {

    /**
     * Fields are declared in a different order from the constructor parameters. The constructor
     * maps them by name, so the field order itself carries no meaning.
     */
    @NonNull
    public final DinTextView lowText;

    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final DinTextView lastPriceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final DinTextView changeText;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final DinTextView volumeText;

    @NonNull
    public final DinTextView priceText;

    @NonNull
    public final FakeBoldTextView boldNameText;

    @NonNull
    public final DinTextView highText;

    @NonNull
    public final TextView labelText;

    /**
     * Parameters are positional, so any caller must pass the fourteen views in exactly this order.
     * The two RelativeLayouts share a type, as do the six DinTextViews, so a swapped pair would
     * still compile and bind the wrong view.
     */
    protected PriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, DinTextView priceText, DinTextView changeText, PingTextView pingText,
        TextView nameText, FakeBoldTextView boldNameText, DinTextView lastPriceText,
        TextView statusText, RelativeLayout infoLayout, DinTextView highText, DinTextView lowText,
        RelativeLayout actionLayout, TextView timeText, DinTextView volumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.pingText = pingText;
        this.nameText = nameText;
        this.boldNameText = boldNameText;
        this.lastPriceText = lastPriceText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
        this.highText = highText;
        this.lowText = lowText;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.volumeText = volumeText;
    }

    @NonNull
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths reach the
        // same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PriceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j7, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PriceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j7, null, false, component);
    }

    public static PriceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PriceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here tells the library which binding to create for the given root
        // view.
        return (PriceDetailBinding)ViewDataBinding.bind(component, view, R.layout.j7);
    }
}
