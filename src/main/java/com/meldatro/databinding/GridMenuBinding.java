/*
 * Exposes the toolbar and four image-and-container pairs of the grid_menu layout as final fields,
 * filled once by the protected constructor. Static factories inflate grid_menu or attach to an
 * existing view through ViewDataBinding. The short forms supply DataBindingUtil's default
 * component before forwarding to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.BaseBar;

public abstract class GridMenuBinding extends ViewDataBinding {

    /**
     * Images and layouts come in numbered pairs: firstImage with firstLayout, and so on through
     * fourth. The constructor takes each image directly before its layout.
     */
    @androidx.annotation.NonNull
    public final ImageView firstImage;

    @androidx.annotation.NonNull
    public final RelativeLayout firstLayout;

    @androidx.annotation.NonNull
    public final ImageView fourthImage;

    @androidx.annotation.NonNull
    public final RelativeLayout fourthLayout;

    @androidx.annotation.NonNull
    public final ImageView secondImage;

    @androidx.annotation.NonNull
    public final RelativeLayout secondLayout;

    @androidx.annotation.NonNull
    public final ImageView thirdImage;

    @androidx.annotation.NonNull
    public final RelativeLayout thirdLayout;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    /**
     * Positional order is toolbar, then image and layout for first through fourth. Swapping two
     * ImageView or two RelativeLayout arguments compiles but binds a field to the wrong view.
     */
    protected GridMenuBinding(Object bindingComponent, View root, int localFieldCount, BaseBar toolbar, ImageView firstImage, RelativeLayout firstLayout, ImageView secondImage, RelativeLayout secondLayout, ImageView thirdImage, RelativeLayout thirdLayout, ImageView fourthImage, RelativeLayout fourthLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.thirdImage = thirdImage;
        this.thirdLayout = thirdLayout;
        this.fourthImage = fourthImage;
        this.fourthLayout = fourthLayout;
    }

    @androidx.annotation.NonNull
    public static GridMenuBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component. The view comes back without a parent, so its root
        // layout params are not applied against a container.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GridMenuBinding inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // root and attach go straight to the inflater. attach only adds the view when root is
        // non-null.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GridMenuBinding inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates R.layout.grid_menu and casts the library's binding for it to this type.
        return (GridMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_menu, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GridMenuBinding inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses a null parent and attach set to false, which leaves placing the returned root view
        // to the caller.
        return (GridMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_menu, null, false, bindingComponent);
    }

    public static GridMenuBinding bindView(@androidx.annotation.NonNull View view) {
        // Builds the binding for a view already inflated from grid_menu instead of inflating a new
        // one.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridMenuBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for the given view. The cast
        // then narrows the result to this type.
        return (GridMenuBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.grid_menu);
    }
}
