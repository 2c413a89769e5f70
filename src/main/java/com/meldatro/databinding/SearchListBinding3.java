/*
 * Holds final references to the title, back button, search input, list, side bar and empty-state
 * text of the search_list layout, filled once by the protected constructor. Static factories
 * inflate search_list or bind an existing view through ViewDataBinding. The short forms supply
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import picker.SideBar;

import views.DinEditText;

public abstract class SearchListBinding3 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageButton backButton;

    @androidx.annotation.NonNull
    public final TextView emptyText;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final DinEditText searchInput;

    @androidx.annotation.NonNull
    public final SideBar sideBar;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Order is titleText, backButton, searchInput, recyclerView, sideBar, emptyText. titleText and
     * emptyText share a type, so swapping them compiles and silently exchanges the two fields.
     */
    protected SearchListBinding3(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageButton backButton, DinEditText searchInput, RecyclerView recyclerView, SideBar sideBar, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.emptyText = emptyText;
    }

    @androidx.annotation.NonNull
    public static SearchListBinding3 inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through inflateViewWithComponent with the default component, so the view is
        // returned without a parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SearchListBinding3 inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // Passes root and attach through. A non-null root without attach only supplies layout
        // params.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SearchListBinding3 inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates R.layout.search_list and casts the resulting binding to this type.
        return (SearchListBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.search_list, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SearchListBinding3 inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses a null parent and attach set to false, so the returned root view still has to be
        // placed by the caller.
        return (SearchListBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.search_list, null, false, bindingComponent);
    }

    public static SearchListBinding3 bindView(@androidx.annotation.NonNull View view) {
        // Creates the binding for a view already inflated from search_list instead of inflating a
        // new one.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchListBinding3 bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Passes the search_list layout id so the library builds the matching binding for view,
        // then casts it.
        return (SearchListBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.search_list);
    }
}
