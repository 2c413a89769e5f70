/*
 * Binds a stock list layout with a LinearLayout root to the view fields of RefreshListBinding23.
 * These are a title frame, a header row with a value, and a refresh area holding an image, two
 * title texts and five row layouts with their texts. mapBindings collects 20 mapped views plus the
 * root into a 21-slot array, and the private constructor passes them on in the superclass
 * parameter order. Binding work reduces to a dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class StockListBinding extends RefreshListBinding23 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five row layouts (slots 11 to 15) come before their texts (16 to 20), so row n's
        // layout is slot 10+n and its text is slot 15+n. For example, the third row uses slots 13
        // and 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.title_frame, 2);
        sViewsWithIds.put(R.id.header_value_text, 3);
        sViewsWithIds.put(R.id.header_row_layout, 4);
        sViewsWithIds.put(R.id.header_row_text, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.refresh_content_layout, 7);
        sViewsWithIds.put(R.id.content_image, 8);
        sViewsWithIds.put(R.id.content_title_text, 9);
        sViewsWithIds.put(R.id.content_subtitle_text, 10);
        sViewsWithIds.put(R.id.first_row_layout, 11);
        sViewsWithIds.put(R.id.second_row_layout, 12);
        sViewsWithIds.put(R.id.third_row_layout, 13);
        sViewsWithIds.put(R.id.fourth_row_layout, 14);
        sViewsWithIds.put(R.id.fifth_row_layout, 15);
        sViewsWithIds.put(R.id.first_row_text, 16);
        sViewsWithIds.put(R.id.second_row_text, 17);
        sViewsWithIds.put(R.id.third_row_text, 18);
        sViewsWithIds.put(R.id.fourth_row_text, 19);
        sViewsWithIds.put(R.id.fifth_row_text, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StockListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 21 is one past the top slot, 20, which belongs to fifth_row_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }
    private StockListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not the slot order: it starts with slots 8, 14, 16 and
        // 11, the content image, fourth row layout, first row text and first row layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (views.FakeBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (views.FakeBoldTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (views.DinTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root in slot 0 has its tag cleared, then setRootTag ties it to this binding.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only sets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass, because both -1 and 0x1 are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int mode, Object modelChanged, int LIndex) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
