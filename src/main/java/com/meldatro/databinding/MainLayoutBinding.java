/*
 * Declares the view fields of the z8 layout's binding and the static entry points that create one.
 * The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call the
 * library's inflateInternal or bind with R.layout.z8, and the library builds a concrete subclass
 * whose constructor passes every view to this class's constructor. Beyond ViewDataBinding's own
 * state, this class holds only final view references.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LinearLayout listPanel;

    @NonNull
    public final LinearLayout actionPanel;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout retryLayout;

    /**
     * This is the only RecyclerView field; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView photoIcon;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final LinearLayout rowOneLayout;

    @NonNull
    public final LinearLayout rowTwoLayout;

    @NonNull
    public final LinearLayout rowThreeLayout;

    @NonNull
    public final TextView labelOneText;

    @NonNull
    public final TextView labelTwoText;

    @NonNull
    public final TextView labelThreeText;

    @NonNull
    public final ImageView previewIcon;

    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final LinearLayout extraLayoutOne;

    @NonNull
    public final LinearLayout extraLayoutTwo;

    @NonNull
    public final LinearLayout extraLayoutThree;

    /**
     * The 57 view arguments map to fields by position, and many neighbours share a type. A
     * subclass that passes two LinearLayouts or ImageViews in swapped order therefore compiles and
     * assigns the wrong views.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout topPanel, LinearLayout bottomPanel, LinearLayout listPanel, LinearLayout actionPanel, LinearLayout toolbarLayout, LinearLayout searchLayout, LinearLayout filterLayout, LinearLayout sortLayout, LinearLayout priceLayout, LinearLayout dateLayout, TextView titleText, LinearLayout itemLayout, LinearLayout emptyLayout, LinearLayout errorLayout, LinearLayout loadingLayout, LinearLayout retryLayout, RecyclerView itemList, ImageView avatarImage, LinearLayout bottomBar, ImageView closeIcon, ImageView shareIcon, ImageView moreIcon, ImageView photoIcon, ImageView cameraIcon, ImageView micIcon, ImageView searchIcon, ImageView menuIcon, ImageView homeIcon, ImageView chevronIcon, ImageView checkIcon, ImageView editIcon, ImageView deleteIcon, ImageView infoIcon, ImageView alertIcon, LinearLayout summaryLayout, TextView summaryText, ImageView arrowIcon, ImageView flagIcon, ImageView badgeIcon, LinearLayout rowOneLayout, LinearLayout rowTwoLayout, LinearLayout rowThreeLayout, TextView labelOneText, TextView labelTwoText, TextView labelThreeText, ImageView previewIcon, ImageView thumbIcon, ImageView logoIcon, LinearLayout extraLayoutOne, LinearLayout extraLayoutTwo, LinearLayout extraLayoutThree) {
        // localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.listPanel = listPanel;
        this.actionPanel = actionPanel;
        this.toolbarLayout = toolbarLayout;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.priceLayout = priceLayout;
        this.dateLayout = dateLayout;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.retryLayout = retryLayout;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.bottomBar = bottomBar;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.photoIcon = photoIcon;
        this.cameraIcon = cameraIcon;
        this.micIcon = micIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.homeIcon = homeIcon;
        this.chevronIcon = chevronIcon;
        this.checkIcon = checkIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.infoIcon = infoIcon;
        this.alertIcon = alertIcon;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.arrowIcon = arrowIcon;
        this.flagIcon = flagIcon;
        this.badgeIcon = badgeIcon;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.previewIcon = previewIcon;
        this.thumbIcon = thumbIcon;
        this.logoIcon = logoIcon;
        this.extraLayoutOne = extraLayoutOne;
        this.extraLayoutTwo = extraLayoutTwo;
        this.extraLayoutThree = extraLayoutThree;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Resolves the default component and goes through the two-argument overload, which
        // inflates with no parent and attachToRoot false. The caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Follows LayoutInflater rules: with attachToRoot true the inflated view is added to root,
        // and with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates R.layout.z8 and returns the binding created for it. The
        // explicit type argument gives the return type, so no cast is written here.
        return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.z8, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // With a null parent, the layout params declared on the XML root are not resolved against
        // any parent.
        return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.z8, null, false, component);
    }

    public static MainLayoutBinding bind(@NonNull View view) {

        // Binds to an already inflated view using the default component; the view is expected to
        // be the root of an R.layout.z8 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainLayoutBinding bind(@NonNull View view, @Nullable Object component) {

        // The library's bind returns a ViewDataBinding for the given layout id, which is cast to
        // this type here.
        return (MainLayoutBinding)bind(component, view, R.layout.z8);
    }
}
