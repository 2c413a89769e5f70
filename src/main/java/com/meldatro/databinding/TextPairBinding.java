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

import views.DinTextView;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final DinTextView subtitleText;

    /**
     * Only the two views are stored here; the superclass keeps the root, the component and the
     * local field count.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, DinTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TextPairBinding bindTextPair(@NonNull View view) {
        // Forwards to the component variant with the default component.
        return bindTextPairWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding bindTextPairWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must come from text_pair for the cast to TextPairBinding to hold.
        return (TextPairBinding) ViewDataBinding.bind(component, view, R.layout.text_pair);
    }

    @NonNull
    public static TextPairBinding inflateTextPair(@NonNull LayoutInflater inflater) {
        // Produces a detached root; the caller has to add it to a parent.
        return inflateTextPairNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextPairBinding inflateTextPairWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to parent or parent only supplies its
        // layout params.
        return inflateTextPairWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextPairBinding inflateTextPairWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_pair, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TextPairBinding inflateTextPairNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, the same as inflating with no container.
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_pair, null, false, component);
    }
}
