/*
 * Exposes the views of the page_content layout as public final fields and provides static
 * factories that inflate that layout or bind an existing view tree to it. Each factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.page_content and casts the
 * returned binding to this type. Overloads that take no component fill in DataBindingUtil's
 * default component and delegate to the component-taking ones. The class is abstract and its
 * constructor protected, so the fields are only set through a subclass that passes in the views it
 * found.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.BaseBar;
import views.PingTextView;

/**
 * Holds view references only; it declares no data variables or setters of its own.
 */
public abstract class PageContentBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, so callers read the views directly
     * instead of looking them up by id; the NonNull annotation relies on the subclass passing a
     * view for every argument.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameTop;
    @androidx.annotation.NonNull
    public final FrameLayout frameBottom;
    @androidx.annotation.NonNull
    public final FrameLayout frameLeft;
    @androidx.annotation.NonNull
    public final FrameLayout frameRight;
    /**
     * toolbar is typed as the project's BaseBar, so code using it can call BaseBar methods without
     * a cast.
     */
    @androidx.annotation.NonNull
    public final views.BaseBar toolbar;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final FrameLayout frameSearch;
    @androidx.annotation.NonNull
    public final FrameLayout frameFilter;
    @androidx.annotation.NonNull
    public final FrameLayout frameSort;
    @androidx.annotation.NonNull
    public final FrameLayout frameMenu;
    @androidx.annotation.NonNull
    public final FrameLayout frameBanner;
    @androidx.annotation.NonNull
    public final FrameLayout frameEmpty;
    /**
     * itemList, tabList and gridList are separate RecyclerView fields; this class sets nothing on
     * any of them.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @androidx.annotation.NonNull
    public final views.DinTextView titleText;
    /**
     * inputName and inputPhone are DinEditText fields; this class only holds them and neither
     * reads nor listens to their text.
     */
    @androidx.annotation.NonNull
    public final views.DinEditText inputName;
    @androidx.annotation.NonNull
    public final views.DinEditText inputPhone;
    @androidx.annotation.NonNull
    public final LinearLayout rowAddress;
    @androidx.annotation.NonNull
    public final LinearLayout rowDetail;
    @androidx.annotation.NonNull
    public final TextView labelDate;
    @androidx.annotation.NonNull
    public final views.DinTextView valueAmount;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconArrow;
    @androidx.annotation.NonNull
    public final TextView labelStatus;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameAction;
    @androidx.annotation.NonNull
    public final PingTextView pingLabel;
    @androidx.annotation.NonNull
    public final TextView labelTime;
    @androidx.annotation.NonNull
    public final Button submitButton;
    @androidx.annotation.NonNull
    public final TextView labelHint;
    @androidx.annotation.NonNull
    public final LinearLayout rowPrice;
    @androidx.annotation.NonNull
    public final views.DinTextView priceText;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameBadge;
    @androidx.annotation.NonNull
    public final TextView labelCount;
    @androidx.annotation.NonNull
    public final LinearLayout rowSummary;
    @androidx.annotation.NonNull
    public final LinearLayout rowFooter;
    @androidx.annotation.NonNull
    public final TextView labelFooter;
    @androidx.annotation.NonNull
    public final views.DinTextView textFee;
    @androidx.annotation.NonNull
    public final views.DinTextView textTax;
    @androidx.annotation.NonNull
    public final views.DinTextView textTotal;
    @androidx.annotation.NonNull
    public final TextView labelTotal;
    @androidx.annotation.NonNull
    public final TextView labelNote;
    @androidx.annotation.NonNull
    public final RecyclerView tabList;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView gridList;
    /**
     * scrollContent is a NestedScrollView from AndroidX core, held like any other view.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    @androidx.annotation.NonNull
    public final LinearLayout layoutHeader;
    /**
     * SmartRefreshLayout comes from the SmartRefreshLayout library and CommonTabLayout, two fields
     * below, from FlycoTabLayout; both are stored exactly like the platform views.
     */
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout tabBar;
    @androidx.annotation.NonNull
    public final TextView labelTab;
    @androidx.annotation.NonNull
    public final ImageView iconBack;
    @androidx.annotation.NonNull
    public final FrameLayout frameTitle;
    @androidx.annotation.NonNull
    public final TextView labelSubtitle;
    @androidx.annotation.NonNull
    public final ImageView iconClose;
    @androidx.annotation.NonNull
    public final FrameLayout frameHeader;
    @androidx.annotation.NonNull
    public final TextView labelHeader;
    @androidx.annotation.NonNull
    public final LinearLayout rowTitle;
    @androidx.annotation.NonNull
    public final FrameLayout frameBody;
    @androidx.annotation.NonNull
    public final ImageView iconShare;
    @androidx.annotation.NonNull
    public final FrameLayout frameOverlay;
    @androidx.annotation.NonNull
    public final TextView labelOverlay;
    @androidx.annotation.NonNull
    public final views.DinTextView textBalance;
    @androidx.annotation.NonNull
    public final views.DinTextView textCredit;
    @androidx.annotation.NonNull
    public final views.DinTextView textDebit;
    @androidx.annotation.NonNull
    public final TextView labelDebit;
    @androidx.annotation.NonNull
    public final views.DinTextView textExtra;
    /**
     * Arguments are matched to fields by position, and many share a type such as FrameLayout,
     * TextView, DinTextView or LinearLayout, so a subclass that swaps two of the same type still
     * compiles and binds the wrong views.
     */
    protected PageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameTop, FrameLayout frameBottom, FrameLayout frameLeft, FrameLayout frameRight
        , BaseBar toolbar, LinearLayout contentLayout, FrameLayout frameSearch, FrameLayout frameFilter
        , FrameLayout frameSort, FrameLayout frameMenu, FrameLayout frameBanner, FrameLayout frameEmpty
        , RecyclerView itemList, views.DinTextView titleText, views.DinEditText inputName, views.DinEditText inputPhone
        , LinearLayout rowAddress, LinearLayout rowDetail, TextView labelDate, views.DinTextView valueAmount
        , android.widget.ImageView iconArrow, TextView labelStatus, android.widget.FrameLayout frameAction, PingTextView pingLabel
        , TextView labelTime, Button submitButton, TextView labelHint, LinearLayout rowPrice
        , views.DinTextView priceText, android.widget.FrameLayout frameBadge, TextView labelCount, LinearLayout rowSummary
        , LinearLayout rowFooter, TextView labelFooter, views.DinTextView textFee, views.DinTextView textTax
        , views.DinTextView textTotal, TextView labelTotal, TextView labelNote, RecyclerView tabList
        , androidx.recyclerview.widget.RecyclerView gridList, androidx.core.widget.NestedScrollView scrollContent, LinearLayout layoutHeader
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.flyco.tablayout.CommonTabLayout tabBar, TextView labelTab
        , ImageView iconBack, FrameLayout frameTitle, TextView labelSubtitle, ImageView iconClose
        , FrameLayout frameHeader, TextView labelHeader, LinearLayout rowTitle, FrameLayout frameBody
        , ImageView iconShare, FrameLayout frameOverlay, TextView labelOverlay, views.DinTextView textBalance
        , views.DinTextView textCredit, views.DinTextView textDebit, TextView labelDebit, views.DinTextView textExtra) {
        // The base call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        // Every argument is stored unchanged in the field of the same name; keep this list in the
        // same order as the parameter list when adding a view.
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.frameSearch = frameSearch;
        this.frameFilter = frameFilter;
        this.frameSort = frameSort;
        this.frameMenu = frameMenu;
        this.frameBanner = frameBanner;
        this.frameEmpty = frameEmpty;
        this.itemList = itemList;
        this.titleText = titleText;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.rowAddress = rowAddress;
        this.rowDetail = rowDetail;
        this.labelDate = labelDate;
        this.valueAmount = valueAmount;
        this.iconArrow = iconArrow;
        this.labelStatus = labelStatus;
        this.frameAction = frameAction;
        this.pingLabel = pingLabel;
        this.labelTime = labelTime;
        this.submitButton = submitButton;
        this.labelHint = labelHint;
        this.rowPrice = rowPrice;
        this.priceText = priceText;
        this.frameBadge = frameBadge;
        this.labelCount = labelCount;
        this.rowSummary = rowSummary;
        this.rowFooter = rowFooter;
        this.labelFooter = labelFooter;
        this.textFee = textFee;
        this.textTax = textTax;
        this.textTotal = textTotal;
        this.labelTotal = labelTotal;
        this.labelNote = labelNote;
        this.tabList = tabList;
        this.gridList = gridList;
        this.scrollContent = scrollContent;
        this.layoutHeader = layoutHeader;
        this.refreshLayout = refreshLayout;
        this.tabBar = tabBar;
        this.labelTab = labelTab;
        this.iconBack = iconBack;
        this.frameTitle = frameTitle;
        this.labelSubtitle = labelSubtitle;
        this.iconClose = iconClose;
        this.frameHeader = frameHeader;
        this.labelHeader = labelHeader;
        this.rowTitle = rowTitle;
        this.frameBody = frameBody;
        this.iconShare = iconShare;
        this.frameOverlay = frameOverlay;
        this.labelOverlay = labelOverlay;
        this.textBalance = textBalance;
        this.textCredit = textCredit;
        this.textDebit = textDebit;
        this.labelDebit = labelDebit;
        // The constructor ends after the last assignment with no further setup of the views.
        this.textExtra = textExtra;
    }

    /**
     * Binds an already inflated page_content tree using the default component, which
     * DataBindingUtil returns as null unless one has been set.
     */
    public static PageContentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the single-argument bind delegates to
     * it.
     */
    @Deprecated
    public static PageContentBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind builds the binding registered for R.layout.page_content over the
        // given view, and the cast narrows it to this type.
        return ((PageContentBinding)ViewDataBinding.bind(component, view, R.layout.page_content));
    }

    /**
     * Inflates with no parent by way of the two-argument overload, so the result is not attached
     * to any ViewGroup.
     */
    @androidx.annotation.NonNull
    public static PageContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged; with attachToRoot true the tree is added to
     * root, and root may be null when attachToRoot is false.
     */
    @androidx.annotation.NonNull
    public static PageContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument inflate ends here; inflateInternal inflates R.layout.page_content into
     * the given parent settings and returns the binding for it.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static PageContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return ((PageContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_content, root, attachToRoot, component));
    }

    /**
     * Deprecated two-argument form; the single-argument inflate calls it with the default
     * component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static PageContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // A null root with attachToRoot false creates the tree detached, with no layout params
        // from a parent.
        return ((PageContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_content, null, false, component));
    }
}
