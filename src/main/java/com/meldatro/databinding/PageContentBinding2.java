/*
 * Holds typed references to the views of layout R.layout.B8 and creates instances either by
 * binding an existing view or by inflating that layout. Every factory overload ends in
 * ViewDataBinding's bind or inflateInternal with the same layout id, and the overloads without a
 * component fill in DataBindingUtil's default component. The class is abstract: a concrete
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once in a public final field.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.DinTextView;

public abstract class PageContentBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DinTextView priceText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final DinTextView subtitleText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final DinTextView amountText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final DinTextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks; each view parameter is stored unchanged in the field of the same name.
     */
    protected PageContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                  DinTextView priceText, ImageView coverImage, RecyclerView itemList,
                                  DinTextView subtitleText, FrameLayout container, LinearLayout contentLayout,
                                  ImageView arrowImage, LinearLayout footerLayout, NestedScrollView scrollView,
                                  LinearLayout headerLayout, DinTextView amountText, ImageView iconImage,
                                  RecyclerView listView, DinTextView timeText, TextView statusText,
                                  TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
        this.coverImage = coverImage;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.container = container;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.timeText = timeText;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    /**
     * Binds an already inflated view of layout B8 using the default component, delegating to the
     * overload below.
     */
    public static PageContentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageContentBinding2 bind(@NonNull View view,
                                           @Nullable Object component) {
        // The cast assumes the binding created for R.layout.B8 is a PageContentBinding2; any other
        // type throws ClassCastException.
        return (PageContentBinding2)bind(component, view, R.layout.B8);
    }

    @NonNull
    public static PageContentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static PageContentBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageContentBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // Same path as the no-parent overload, but the caller chooses the parent and whether to
        // attach to it.
        return (PageContentBinding2)inflateInternal(inflater, R.layout.B8, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PageContentBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is detached and gets
        // no layout parameters from a parent.
        return (PageContentBinding2)inflateInternal(inflater, R.layout.B8, null, false, component);
    }
}
