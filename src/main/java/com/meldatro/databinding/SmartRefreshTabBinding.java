/*
 * Holds typed references to the views of layout R.layout.X2. These include an AppBarLayout, a
 * SmartRefreshLayout, a CommonTabLayout with a SkinIndicatorView, a ViewPager2, three recycler
 * lists, six LinearLayout and two FrameLayout containers, and ten DinTextView number fields. The
 * constructor takes thirty-one views by position and stores each in its own final field. The
 * inflate and bind overloads delegate as the other bindings do: defaults come from
 * DataBindingUtil.getDefaultComponent(), and the fixed layout id goes to ViewDataBinding.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.DinTextView;
import views.MaxHeightRecyclerView;
import views.skinView.SkinIndicatorView;

public abstract class SmartRefreshTabBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final DinTextView valueText;

    /**
     * firstRecycler and secondRecycler share the plain RecyclerView type, while listRecycler is a
     * MaxHeightRecyclerView. Only listRecycler exposes that subclass's API without a cast.
     */
    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * divider, topDivider and bottomDivider are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final DinTextView volumeText;

    @NonNull
    public final DinTextView turnoverText;

    @NonNull
    public final MaxHeightRecyclerView listRecycler;

    @NonNull
    public final SkinIndicatorView indicator;

    /**
     * Ten DinTextView fields hold the figures of this layout. Because they share one type, they
     * are told apart only by name and constructor position.
     */
    @NonNull
    public final DinTextView amountText;

    @NonNull
    public final DinTextView rateText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final DinTextView ratioText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final DinTextView changeText;

    @NonNull
    public final DinTextView openText;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final DinTextView highText;

    @NonNull
    public final DinTextView lowText;

    @NonNull
    public final LinearLayout topLayout;

    /** The account name line of the asset header, set by the Impl after this constructor. */
    @NonNull
    public TextView accountName;

    /**
     * Every parameter is positional, so the thirty-one views must arrive in this exact order. Ten
     * DinTextViews, six LinearLayouts, two FrameLayouts and three plain Views share types, so a
     * swapped pair compiles and silently binds the wrong view.
     */
    protected SmartRefreshTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout topLayout, AppBarLayout appBar, LinearLayout filterLayout,
        LinearLayout sortLayout, FrameLayout frameContainer, LinearLayout priceLayout,
        TextView titleText, SkinIndicatorView indicator, LinearLayout bottomLayout, View divider,
        MaxHeightRecyclerView listRecycler, RecyclerView firstRecycler, RecyclerView secondRecycler,
        SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout, TextView subtitleText,
        DinTextView valueText, DinTextView changeText, DinTextView openText, DinTextView highText,
        DinTextView lowText, DinTextView volumeText, DinTextView turnoverText,
        DinTextView amountText, DinTextView rateText, DinTextView ratioText, View topDivider,
        View bottomDivider, ViewPager2 viewPager, LinearLayout emptyLayout,
        FrameLayout loadingContainer) {
        // Java requires super first. ViewDataBinding keeps the root view and allocates one
        // observer slot per local field from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.appBar = appBar;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.frameContainer = frameContainer;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.indicator = indicator;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.listRecycler = listRecycler;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.openText = openText;
        this.highText = highText;
        this.lowText = lowText;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
        this.amountText = amountText;
        this.rateText = rateText;
        this.ratioText = ratioText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
        this.emptyLayout = emptyLayout;
        this.loadingContainer = loadingContainer;
    }

    @NonNull
    public static SmartRefreshTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmartRefreshTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the returned binding's root is already a child of root; with
        // false, root only shapes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmartRefreshTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SmartRefreshTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SmartRefreshTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached tree without parent layout params; a caller that adds it to a
        // container later supplies them then.
        return (SmartRefreshTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X2, null, false, component);
    }

    public static SmartRefreshTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmartRefreshTabBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from R.layout.X2, since this id chooses the binding the library builds
        // for it.
        return (SmartRefreshTabBinding)ViewDataBinding.bind(component, view, R.layout.X2);
    }
}
