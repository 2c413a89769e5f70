/*
 * Holds direct references to the views of layout R.layout.V8 and offers static factories that
 * return a concrete binding for it. Every bind and inflate overload ends in one of two library
 * calls with that layout id. When the caller gives no component, the default DataBindingComponent
 * is filled in. The protected constructor is the only place the fields are set, so a subclass must
 * map the view tree and pass each view in the constructor's order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class HomeListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * This field is the binding of an included layout, not a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final EmptyStateBinding headerInclude;

    @NonNull
    public final ImageView iconEighth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconNinth;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconSeventh;

    @NonNull
    public final ImageView iconSixth;

    @NonNull
    public final ImageView iconTenth;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout listHeader;

    @NonNull
    public final LinearLayout menuLayout;

    /**
     * The list view is exposed as-is; setting its adapter and layout manager is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topBar;

    /**
     * The parameter order differs from the order the fields are declared in, so a subclass must
     * pass arguments in this constructor's order. _localFieldCount tells the base class how many
     * observed fields to track.
     */
    protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            EmptyStateBinding headerInclude, LinearLayout topBar, LinearLayout searchBar,
            LinearLayout bannerLayout, LinearLayout menuLayout, LinearLayout categoryLayout,
            LinearLayout listHeader, LinearLayout filterLayout, LinearLayout sortLayout,
            LinearLayout footerLayout, LinearLayout extraLayout, FrameLayout adFrame, LinearLayout contentLayout,
            RecyclerView recyclerList, ImageView logoImage, LinearLayout emptyLayout,
            TextView titleText, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
            ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh,
            ImageView iconEighth, ImageView iconNinth, ImageView iconTenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.topBar = topBar;
        this.searchBar = searchBar;
        this.bannerLayout = bannerLayout;
        this.menuLayout = menuLayout;
        this.categoryLayout = categoryLayout;
        this.listHeader = listHeader;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.footerLayout = footerLayout;
        this.extraLayout = extraLayout;
        this.adFrame = adFrame;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.logoImage = logoImage;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
    }

    public static HomeListBinding bind(@NonNull View view) {
        // Uses the app-wide default component, so a view already inflated from this layout can be
        // bound without passing one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the concrete subclass registered for R.layout.V8. The cast assumes the
        // view came from that layout.
        return (HomeListBinding)bind(component, view, R.layout.V8);
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by delegating to the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root. If false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflations that take a parent end here. inflateInternal inflates R.layout.V8 and
        // returns the binding created for the new view tree.
        return (HomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.V8, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with root null and attachToRoot false. The returned
        // root view has no parent, and its layout parameters are not derived from one.
        return (HomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.V8, null, false, component);
    }
}
