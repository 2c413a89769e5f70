/*
 * Typed holder for the refresh_list24 layout: a title row with sub-sections, several data-row and
 * bottom-row views, a RecyclerView inside a SmartRefreshLayout-typed field, paging text and a
 * first-page row, all stored as final fields. A concrete subclass fills them through a single
 * positional constructor. Instances come from binding an existing view or inflating the layout.
 * Each overload reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.refresh_list24, defaulting the component through DataBindingUtil.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

public abstract class RefreshListBinding24 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView pageTitle;

    @androidx.annotation.NonNull
    public final ImageView leftIcon;

    /**
     * titleSubLeft is a LinearLayout and titleSubleft is a TextView. The names differ only by the
     * case of one letter, so check the type when choosing.
     */
    @androidx.annotation.NonNull
    public final LinearLayout titleSubLeft;

    /**
     * The TextView counterpart of the titleSubLeft container above.
     */
    @androidx.annotation.NonNull
    public final TextView titleSubleft;

    @androidx.annotation.NonNull
    public final ImageView mIconSub;

    @androidx.annotation.NonNull
    public final LinearLayout titleSubMiddle;

    @androidx.annotation.NonNull
    public final TextView mainTitle;

    @androidx.annotation.NonNull
    public final ImageView mainIcon;

    @androidx.annotation.NonNull
    public final LinearLayout titleSubRight;

    @androidx.annotation.NonNull
    public final LinearLayout dataRow7;

    /**
     * dataRow71, dataRow71label and dataRow71Layout are three separate views. Only dataRow71Layout
     * is a LinearLayout.
     */
    @androidx.annotation.NonNull
    public final TextView dataRow71;

    @androidx.annotation.NonNull
    public final ImageView imageView1;

    /**
     * boprationLl and boprationLl1 are two distinct LinearLayouts.
     */
    @androidx.annotation.NonNull
    public final LinearLayout boprationLl;

    @androidx.annotation.NonNull
    public final TextView botPos1;

    @androidx.annotation.NonNull
    public final ImageView botIcon1;

    @androidx.annotation.NonNull
    public final LinearLayout boprationLl1;

    @androidx.annotation.NonNull
    public final TextView dataRow71label;

    @androidx.annotation.NonNull
    public final LinearLayout dataRow71Layout;

    /**
     * List inside this layout. Its adapter and layout manager are supplied by callers.
     */
    @androidx.annotation.NonNull
    public final RecyclerView pageRecyclerview;

    /**
     * Refresh container from the com.scwang smart refresh library. Refresh and load-more callbacks
     * are attached by callers.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout pageRefresh;

    @androidx.annotation.NonNull
    public final TextView pagingText;

    @androidx.annotation.NonNull
    public final ImageView img;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    @androidx.annotation.NonNull
    public final ImageView arrow;

    @androidx.annotation.NonNull
    public final LinearLayout firstPage;

    /**
     * Arguments are positional, and many neighbours share a type, such as the TextView, ImageView
     * and LinearLayout runs. A reordered subclass call compiles but assigns fields to the wrong
     * views. Keep the parameter list and the assignments below in matching order.
     */
    protected RefreshListBinding24(Object _bindingComponent, View _root, int _localFieldCount
        , TextView pageTitle, ImageView leftIcon, LinearLayout titleSubLeft
        , TextView titleSubleft, ImageView mIconSub, LinearLayout titleSubMiddle
        , TextView mainTitle, ImageView mainIcon, LinearLayout titleSubRight
        , LinearLayout dataRow7, TextView dataRow71, ImageView imageView1
        , LinearLayout boprationLl, TextView botPos1, ImageView botIcon1
        , LinearLayout boprationLl1, TextView dataRow71label, LinearLayout dataRow71Layout
        , RecyclerView pageRecyclerview, SmartRefreshLayout pageRefresh, TextView pagingText
        , ImageView img, LinearLayout linearLayout, ImageView arrow
        , LinearLayout firstPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageTitle = pageTitle;
        this.leftIcon = leftIcon;
        this.titleSubLeft = titleSubLeft;
        this.titleSubleft = titleSubleft;
        this.mIconSub = mIconSub;
        this.titleSubMiddle = titleSubMiddle;
        this.mainTitle = mainTitle;
        this.mainIcon = mainIcon;
        this.titleSubRight = titleSubRight;
        this.dataRow7 = dataRow7;
        this.dataRow71 = dataRow71;
        this.imageView1 = imageView1;
        this.boprationLl = boprationLl;
        this.botPos1 = botPos1;
        this.botIcon1 = botIcon1;
        this.boprationLl1 = boprationLl1;
        this.dataRow71label = dataRow71label;
        this.dataRow71Layout = dataRow71Layout;
        this.pageRecyclerview = pageRecyclerview;
        this.pageRefresh = pageRefresh;
        this.pagingText = pagingText;
        this.img = img;
        this.linearLayout = linearLayout;
        this.arrow = arrow;
        this.firstPage = firstPage;
    }

    /**
     * Binds an already inflated refresh_list24 view with the default component.
     */
    public static RefreshListBinding24 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding24 bind(@androidx.annotation.NonNull View view,
                                            @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding for R.layout.refresh_list24 is a subclass of this type.
        return (RefreshListBinding24)ViewDataBinding.bind(component, view, R.layout.refresh_list24);
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding24 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding24 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding24 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                               @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot false applies root's layout params without adding the
        // view to root.
        return (RefreshListBinding24)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list24, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding24 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable Object component) {
        // A null root and a false attach flag create a detached tree whose root layout params stay
        // unapplied until it gets a parent.
        return (RefreshListBinding24)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list24, null, false, component);
    }
}
