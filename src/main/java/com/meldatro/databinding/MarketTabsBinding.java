/*
 * Typed holder for the market_tabs layout, collecting its app bar, top and bottom bars, tab strip,
 * pager, flipper, index views, side bar and several plain images and texts as final fields. A
 * concrete subclass hands every view in through one long positional constructor. Callers get an
 * instance by binding an already inflated view or by inflating the layout. Every overload resolves
 * to ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.market_tabs, and
 * DataBindingUtil's default component is used when none is given.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meldatro.R;

import views.MoreIndexView;
import views.NoScrollViewPager;
import views.StockMajorIndex;
import views.ViewsFlipper;

public abstract class MarketTabsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final LinearLayout linearContainer;

    /**
     * A nested binding for an included layout, not a view. Reach its views through its own fields,
     * and its lifecycle and rebinds follow the EmptyStateBinding type.
     */
    @androidx.annotation.NonNull
    public final EmptyStateBinding header;

    /**
     * Custom flipper view from the project's own views package.
     */
    @androidx.annotation.NonNull
    public final ViewsFlipper flipper;

    @androidx.annotation.NonNull
    public final ImageView imageLeft;

    @androidx.annotation.NonNull
    public final ImageView imageRight;

    @androidx.annotation.NonNull
    public final ImageView imageThirdLeft;

    @androidx.annotation.NonNull
    public final ImageView imageThirdRight;

    @androidx.annotation.NonNull
    public final LinearLayout topBar;

    /**
     * Custom view from the views package, shown within the layout alongside the tab strip.
     */
    @androidx.annotation.NonNull
    public final StockMajorIndex majorIndex;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final LinearLayout bottomBar;

    /**
     * List inside the market_tabs layout. Its adapter and layout manager are set by the caller,
     * not here.
     */
    @androidx.annotation.NonNull
    public final RecyclerView packageTypeRecycler;

    /**
     * Tab strip from the com.flyco library, which callers pair with the pager below.
     */
    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final ImageView arrow;

    @androidx.annotation.NonNull
    public final TextView titleView;

    @androidx.annotation.NonNull
    public final TextView textView96;

    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * Typed as MoreIndexView even though its name suggests a text view, so only that class's API
     * applies.
     */
    @androidx.annotation.NonNull
    public final MoreIndexView textView95;

    /**
     * Pager of the custom NoScrollViewPager type that holds the pages the tab strip switches
     * between.
     */
    @androidx.annotation.NonNull
    public final NoScrollViewPager container;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout2;

    @androidx.annotation.NonNull
    public final ImageView img;

    @androidx.annotation.NonNull
    public final LinearLayout sideBar;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;

    /**
     * Arguments are positional, and many share a type: the ImageViews, LinearLayouts and TextViews
     * in particular. Reordering any of them in a subclass call compiles but points fields at the
     * wrong views. Keep this list and the assignments below in the same order.
     */
    protected MarketTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, LinearLayout linearContainer, EmptyStateBinding header
        , ViewsFlipper flipper, ImageView imageLeft, ImageView imageRight
        , ImageView imageThirdLeft, ImageView imageThirdRight, LinearLayout topBar
        , StockMajorIndex majorIndex, FrameLayout frameContainer, LinearLayout bottomBar
        , RecyclerView packageTypeRecycler, SlidingTabLayout tabLayout, ImageView arrow
        , TextView titleView, TextView textView96, TextView textView
        , MoreIndexView textView95, NoScrollViewPager container, LinearLayout linearLayout2
        , ImageView img, LinearLayout sideBar, LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.linearContainer = linearContainer;
        this.header = header;
        this.flipper = flipper;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageThirdLeft = imageThirdLeft;
        this.imageThirdRight = imageThirdRight;
        this.topBar = topBar;
        this.majorIndex = majorIndex;
        this.frameContainer = frameContainer;
        this.bottomBar = bottomBar;
        this.packageTypeRecycler = packageTypeRecycler;
        this.tabLayout = tabLayout;
        this.arrow = arrow;
        this.titleView = titleView;
        this.textView96 = textView96;
        this.textView = textView;
        this.textView95 = textView95;
        this.container = container;
        this.linearLayout2 = linearLayout2;
        this.img = img;
        this.sideBar = sideBar;
        this.linearLayout = linearLayout;
    }

    /**
     * Binds a view already inflated from market_tabs, using the default component.
     */
    public static MarketTabsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketTabsBinding bind(@androidx.annotation.NonNull View view,
                                         @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding for R.layout.market_tabs being a subclass of this type.
        return (MarketTabsBinding)ViewDataBinding.bind(component, view, R.layout.market_tabs);
    }

    @androidx.annotation.NonNull
    public static MarketTabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MarketTabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MarketTabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot false gives the view root's layout params without
        // adding it as a child.
        return (MarketTabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.market_tabs, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MarketTabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable Object component) {
        // Inflates with a null root and no attach, so the tree is detached and its root layout
        // params are not yet applied.
        return (MarketTabsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.market_tabs, null, false, component);
    }
}
