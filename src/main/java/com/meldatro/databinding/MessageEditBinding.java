/*
 * Abstract binding for the R.layout.x layout that gives callers typed, final references to its two
 * images, relative layout, text views, edit text, picture layout and a BackStatusBinding. The
 * protected constructor takes the twelve children by position and assigns each one to one field.
 * The static inflate and bind overloads go through ViewDataBinding with R.layout.x, using
 * DataBindingUtil's default component when none is passed.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.FakeBoldTextView;
import views.imagewatcher.MessagePicturesLayout;

public abstract class MessageEditBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldTitleText;

    @androidx.annotation.NonNull
    public final RelativeLayout containerLayout;

    @androidx.annotation.NonNull
    public final EditText inputEditText;

    @androidx.annotation.NonNull
    public final ImageView imageIcon;

    @androidx.annotation.NonNull
    public final BackStatusBinding includedHeader;

    @androidx.annotation.NonNull
    public final MessagePicturesLayout picturesLayout;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView summaryText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView footerText;

    @androidx.annotation.NonNull
    public final TextView actionText;

    /**
     * Arguments are matched by position, and several share a type, so a wrong order still
     * compiles. The first ImageView becomes imageIcon and the second becomes avatarImage. The five
     * plain TextViews go to titleText, subtitleText, actionText, summaryText and footerText, in
     * that order.
     */
    protected MessageEditBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, TextView textView, FakeBoldTextView fakeBoldTextView, TextView textView2, EditText editText, TextView textView3, BackStatusBinding backStatusBinding, ImageView imageView2, MessagePicturesLayout messagePicturesLayout, TextView textView4, TextView textView5) {
        // i is the number of observable local fields that ViewDataBinding tracks for the subclass.
        super(obj, view, i);
        this.imageIcon = imageView;
        this.containerLayout = relativeLayout;
        this.titleText = textView;
        this.boldTitleText = fakeBoldTextView;
        this.subtitleText = textView2;
        this.inputEditText = editText;
        this.actionText = textView3;
        this.includedHeader = backStatusBinding;
        this.avatarImage = imageView2;
        this.picturesLayout = messagePicturesLayout;
        this.summaryText = textView4;
        this.footerText = textView5;
    }

    @androidx.annotation.NonNull
    public static MessageEditBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MessageEditBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Passing z as true adds the inflated root to viewGroup at once.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MessageEditBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // Throws ClassCastException if the binding created for R.layout.x is not a
        // MessageEditBinding subtype.
        return (MessageEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MessageEditBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // No parent is given, so the root gets no layout params from a container until it is added
        // to one.
        return (MessageEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x, null, false, obj);
    }

    public static MessageEditBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component; the view should be the root of an inflated R.layout.x.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageEditBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Attaches to existing views instead of inflating new ones; the result is cast from the
        // binding made for R.layout.x.
        return (MessageEditBinding) ViewDataBinding.bind(obj, view, R.layout.x);
    }
}
