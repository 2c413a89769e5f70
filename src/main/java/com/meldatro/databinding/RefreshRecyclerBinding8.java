/*
 * Declares the abstract binding for the R.layout.U8 layout: twenty-nine final view fields set once
 * by the constructor, plus static helpers that inflate or bind that layout through the data
 * binding library. Subclasses find the views and pass them to the constructor. The bind and
 * inflate helpers return whatever binding the library's mapper creates for R.layout.U8, cast to
 * this type. Overloads without a component take DataBindingUtil's default component and delegate
 * to the variants that accept one, which call ViewDataBinding.bind or inflateInternal.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

/**
 * 下拉刷新列表
 */
public abstract class RefreshRecyclerBinding8 extends ViewDataBinding {
    /**
     * Each view field is public and final, so callers read views directly; the constructor stores
     * whatever view it is given for each field.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final LinearLayout navLayout;
    @androidx.annotation.NonNull
    public final LinearLayout filterLayout;
    @androidx.annotation.NonNull
    public final LinearLayout sortLayout;
    @androidx.annotation.NonNull
    public final LinearLayout orderLayout;
    @androidx.annotation.NonNull
    public final LinearLayout priceLayout;
    @androidx.annotation.NonNull
    public final LinearLayout stockLayout;
    @androidx.annotation.NonNull
    public final LinearLayout tagLayout;
    @androidx.annotation.NonNull
    public final LinearLayout rowLayout;
    @androidx.annotation.NonNull
    public final LinearLayout actionLayout;
    @androidx.annotation.NonNull
    public final LinearLayout emptyLayout;
    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;
    @androidx.annotation.NonNull
    public final LinearLayout listLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final ImageView topImage;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final TextView footerText;
    @androidx.annotation.NonNull
    public final ImageView firstIcon;
    @androidx.annotation.NonNull
    public final ImageView secondIcon;
    @androidx.annotation.NonNull
    public final ImageView thirdIcon;
    @androidx.annotation.NonNull
    public final ImageView fourthIcon;
    @androidx.annotation.NonNull
    public final ImageView fifthIcon;
    @androidx.annotation.NonNull
    public final ImageView sixthIcon;
    @androidx.annotation.NonNull
    public final ImageView seventhIcon;
    @androidx.annotation.NonNull
    public final ImageView eighthIcon;
    @androidx.annotation.NonNull
    public final ImageView ninthIcon;
    @androidx.annotation.NonNull
    public final ImageView tenthIcon;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches. It
     * and the binding component go to the superclass before any view field is set.
     */
    protected RefreshRecyclerBinding8(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentLayout, TextView titleText,
            LinearLayout navLayout, LinearLayout filterLayout, LinearLayout sortLayout,
            LinearLayout orderLayout, LinearLayout priceLayout, LinearLayout stockLayout,
            LinearLayout tagLayout, LinearLayout rowLayout, LinearLayout actionLayout, LinearLayout emptyLayout,
            FrameLayout frameContainer, LinearLayout listLayout, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, ImageView topImage, LinearLayout footerLayout,
            TextView footerText, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
            ImageView eighthIcon, ImageView ninthIcon, ImageView tenthIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.navLayout = navLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.orderLayout = orderLayout;
        this.priceLayout = priceLayout;
        this.stockLayout = stockLayout;
        this.tagLayout = tagLayout;
        this.rowLayout = rowLayout;
        this.actionLayout = actionLayout;
        this.emptyLayout = emptyLayout;
        this.frameContainer = frameContainer;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topImage = topImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        // The ten ImageView fields from firstIcon to tenthIcon come, in this order, from the last
        // ten constructor parameters.
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.tenthIcon = tenthIcon;
    }

    /**
     * Binds a view already inflated from R.layout.U8 using the default component, by way of bind2.
     */
    public static RefreshRecyclerBinding8 bind(@androidx.annotation.NonNull View root) {
        return bind2(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding8 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return inflate4(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshRecyclerBinding8 bind2(@androidx.annotation.NonNull View root,
            @androidx.annotation.Nullable Object component) {
        // Asks the library to bind root as R.layout.U8. The cast assumes the binding class
        // registered for that layout extends this one.
        return (RefreshRecyclerBinding8)ViewDataBinding.bind(component, root, R.layout.U8);
    }

    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding8 inflate2(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Per LayoutInflater, root supplies layout
        // parameters, and the view is added to root only when attachToRoot is true.
        return inflate3(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding8 inflate3(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // Passes R.layout.U8 with the caller's parent and attach flag; inflateInternal inflates
        // the layout and then binds the resulting view.
        return (RefreshRecyclerBinding8)ViewDataBinding.inflateInternal(inflater, R.layout.U8, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding8 inflate4(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as inflate3 with a null parent and attachToRoot false, so no layout parameters come
        // from a parent.
        return (RefreshRecyclerBinding8)ViewDataBinding.inflateInternal(inflater, R.layout.U8, null, false, component);
    }

}
