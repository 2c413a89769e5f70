/*
 * Exposes seven views of layout R.layout.f0 as public fields: five TabViews, a FrameLayout and a
 * LinearLayout. Static factories either inflate the layout or bind an existing view tree to it.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and call the
 * component variants. Those variants call ViewDataBinding.bind or inflateInternal with
 * R.layout.f0. Subclasses provide the views through the protected constructor.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.TabView;

public abstract class TabViewsBinding extends ViewDataBinding {
    @NonNull
    public final TabView tabOne;
    @NonNull
    public final TabView tabTwo;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TabView tabThree;
    @NonNull
    public final TabView tabFour;
    @NonNull
    public final TabView tabFive;
    @NonNull
    public final LinearLayout bottomLayout;
    protected TabViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabView tabOne, TabView tabTwo, FrameLayout fragmentContainer
        , TabView tabThree, TabView tabFour, TabView tabFive
        , LinearLayout bottomLayout
        ) {
        // The superclass takes the root and local field count before the seven final fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order, and fragmentContainer sits between tabTwo and
        // tabThree. A subclass must pass arguments in this same order.
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.fragmentContainer = fragmentContainer;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.bottomLayout = bottomLayout;
    }

    /** @deprecated */
    @Deprecated
    public static TabViewsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was built from R.layout.f0, because bind resolves the binding
        // by that layout id.
        return (TabViewsBinding)ViewDataBinding.bind(component, view, R.layout.f0);
    }
    public static TabViewsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabViewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent, so no parent is used and nothing is attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabViewsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean b) {
        // b is forwarded as bAttachToParent, so true attaches the inflated root to parent.
        return inflateWithParentAndComponent(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static TabViewsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bAttachToParent, @Nullable Object component) {
        // inflateInternal's generic result is inferred as TabViewsBinding, so no cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.f0, parent, bAttachToParent, component);
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static TabViewsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached. With a null parent, the root's layout params are not resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.f0, (ViewGroup)null, false, component);
    }

}
