/*
 * Gives typed, final references to the views of the full_page layout, plus static factories that
 * inflate that layout or attach to a view already inflated from it. Inflation and binding are
 * handed to ViewDataBinding. The two short factories supply DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass R.layout.full_page to inflateInternal or
 * bind and cast the result to this type. The view fields are filled only through the protected
 * constructor, so a subclass must look up each view and pass it in that constructor's exact
 * parameter order.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatro.R;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public abstract class FullPageBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null. Each is written once in the constructor and
     * never reassigned, so holders of the binding can keep these references for as long as the
     * inflated view lives.
     */
    @androidx.annotation.NonNull
    public final LinearLayout bottomBar;

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText;

    @androidx.annotation.NonNull
    public final FrameLayout bottomFrame;

    @androidx.annotation.NonNull
    public final DinTextView captionText;

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final Button confirmButton;

    @androidx.annotation.NonNull
    public final TextView detailText;

    @androidx.annotation.NonNull
    public final DinEditText inputField;

    @androidx.annotation.NonNull
    public final DinEditText secondInputField;

    @androidx.annotation.NonNull
    public final TextView footerText;

    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;

    @androidx.annotation.NonNull
    public final FrameLayout extraFrame;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    @androidx.annotation.NonNull
    public final RecyclerView listView;

    @androidx.annotation.NonNull
    public final TextView tagText;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RelativeLayout badgeLayout;

    @androidx.annotation.NonNull
    public final DinTextView subValueText;

    @androidx.annotation.NonNull
    public final TextView unitText;

    @androidx.annotation.NonNull
    public final DinTextView amountText;

    @androidx.annotation.NonNull
    public final DinTextView valueText;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final PingTextView pingText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final RelativeLayout pickerLayout;

    @androidx.annotation.NonNull
    public final TextView noteText;

    @androidx.annotation.NonNull
    public final FrameLayout overlayFrame;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout actionLayout;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final FrameLayout topFrame;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    @androidx.annotation.NonNull
    public final RelativeLayout midLayout;

    @androidx.annotation.NonNull
    public final TextView statusText;

    /**
     * Parameters arrive in a different order from the field declarations, and many share a type:
     * ten TextView, seven RelativeLayout, five FrameLayout and four DinTextView. Passing two of
     * them in swapped positions still compiles and silently ties a field to the wrong widget, so
     * callers must keep this positional order exactly.
     */
    protected FullPageBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, FrameLayout topFrame, RelativeLayout midLayout, FrameLayout bottomFrame,
                        ImageView iconImage, RelativeLayout headerLayout, TextView titleText, BaseBar toolbar, RecyclerView listView, RelativeLayout footerLayout, RelativeLayout actionLayout,
                        FrameLayout overlayFrame, DinTextView amountText, DinEditText inputField, DinEditText secondInputField, TextView labelText, RelativeLayout badgeLayout,
                        ImageView badgeIcon, RelativeLayout pickerLayout, PingTextView pingText, TextView statusText, Button confirmButton, TextView hintText, FakeBoldTextView boldText,
                        TextView priceText, TextView unitText, LinearLayout bottomBar, FrameLayout contentFrame, NestedScrollView scrollView, TextView footerText, SmartRefreshLayout refreshLayout,
                        TextView detailText, TextView noteText, FrameLayout extraFrame, TextView tagText, DinTextView valueText, DinTextView subValueText, DinTextView captionText) {
        // The superclass gets the binding component, the inflated root and the number of
        // observable local fields first. Java requires this call before the body, and the final
        // fields below must then all be assigned in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.midLayout = midLayout;
        this.bottomFrame = bottomFrame;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.overlayFrame = overlayFrame;
        this.amountText = amountText;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.labelText = labelText;
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.pickerLayout = pickerLayout;
        this.pingText = pingText;
        this.statusText = statusText;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.boldText = boldText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.bottomBar = bottomBar;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
        this.detailText = detailText;
        this.noteText = noteText;
        this.extraFrame = extraFrame;
        this.tagText = tagText;
        this.valueText = valueText;
        this.subValueText = subValueText;
        this.captionText = captionText;
    }

    @androidx.annotation.NonNull
    public static FullPageBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflateViewWithComponent with the app-wide default component. Because no parent
        // is given, the layout params declared on the layout's root element are not resolved
        // against any container.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FullPageBinding inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // Forwards with the default component. When attach is true and root is non-null, the
        // inflated view is added to root; otherwise a non-null root only supplies layout params.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FullPageBinding inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.full_page and returns the binding the data binding
        // library creates for it. The cast expects that binding to be a FullPageBinding.
        return (FullPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_page, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FullPageBinding inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Works like the overload above with a null parent and attach set to false. The returned
        // root view is detached, so the caller must add it to a container itself.
        return (FullPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_page, null, false, bindingComponent);
    }

    public static FullPageBinding bindView(@androidx.annotation.NonNull View view) {
        // Wraps a view already inflated from full_page, using the default component. Unlike the
        // inflate factories, its result carries no @NonNull marker.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FullPageBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Asks the data binding library for the binding of view as an instance of
        // R.layout.full_page, then casts it to this type.
        return (FullPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.full_page);
    }
}
