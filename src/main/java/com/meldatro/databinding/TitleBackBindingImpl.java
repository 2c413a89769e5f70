package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

/**
 * Binding for R.layout.title_back, with no variables and no expressions. Slot 0 is the root; the
 * other slots are the views tagged binding_N (or found by id), in the order of the base
 * constructor.
 */
public class TitleBackBindingImpl extends TitleBackBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 2);
        // WebViewActivity handles the ids by what they do: titleText shares or reloads (the icon
        // it sets to ic_share/ic_refresh), leftIcon opens quote history, rightIcon the records
        // page (the "records" text).
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.leftIcon, 5);
        sViewsWithIds.put(R.id.rightIcon, 9);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public TitleBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TitleBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (views.BackView) bindings[1],
                (android.widget.ImageButton) bindings[2],
                (android.widget.FrameLayout) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (views.CoolIndicator) bindings[7],
                (views.StatusView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.FrameLayout) bindings[10]);
        // The binding_N and root layout tags are only for mapBindings.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
