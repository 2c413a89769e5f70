/*
 * Exposes the views of the recycler_page layout as final fields, filled once by the protected
 * constructor. One field, includedLayout, is itself a BackStatusBinding, so that binding's own
 * views are reached through it rather than as fields of this class. Static factories inflate
 * recycler_page or bind an existing view through ViewDataBinding. The short forms add
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

import views.FakeBoldTextView;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout bottomFrame;

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText;

    /**
     * Holds a nested binding object rather than a view, so the views it owns are read as
     * includedLayout's fields.
     */
    @androidx.annotation.NonNull
    public final BackStatusBinding includedLayout;

    @androidx.annotation.NonNull
    public final FrameLayout leftFrame;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final FrameLayout rightFrame;

    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * Parameter order differs from field order: textView, leftFrame, rightFrame, includedLayout,
     * recyclerView, boldText, bottomFrame. The three FrameLayout arguments can be swapped without
     * a compile error, which would tie a frame field to the wrong view.
     */
    protected RecyclerPageBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, FrameLayout leftFrame, FrameLayout rightFrame, BackStatusBinding includedLayout, RecyclerView recyclerView, FakeBoldTextView boldText, FrameLayout bottomFrame) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.boldText = boldText;
        this.bottomFrame = bottomFrame;
    }

    @androidx.annotation.NonNull
    public static RecyclerPageBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component and returns a view that has no parent.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecyclerPageBinding inflateViewWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach) {
        // Forwards root and attach unchanged. The view is added to root only when attach is true
        // and root is non-null.
        return inflateViewWithParentAndComponent(inflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerPageBinding inflateViewWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attach, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates R.layout.recycler_page and casts the library's binding for it to this type.
        return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_page, root, attach, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecyclerPageBinding inflateViewWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses a null parent and attach set to false, so the caller must add the returned root
        // view to a container.
        return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_page, null, false, bindingComponent);
    }

    public static RecyclerPageBinding bindView(@androidx.annotation.NonNull View view) {
        // Wraps a view already inflated from recycler_page, using the default component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerPageBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Asks the library for the recycler_page binding of view and casts the result.
        return (RecyclerPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_page);
    }
}
