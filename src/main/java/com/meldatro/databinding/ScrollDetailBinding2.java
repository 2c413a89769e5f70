/*
 * Binds a detail screen whose ScrollView root holds a content LinearLayout with a heading, body
 * text, label, RecyclerView, and a footer RelativeLayout with its own text. The constructor maps
 * these into an eight-slot array and passes them to FooterListBinding. With no variables or
 * observable fields, the remaining methods only set, clear and read a single dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class ScrollDetailBinding2 extends FooterListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * detail_content to detail_footer_text occupy slots 1 to 7, so with the root at 0 the array
     * passed below has 8 entries.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    @androidx.annotation.NonNull
    private final ScrollView rootScrollView;

    static {
        viewsWithIds.put(R.id.detail_content, 1);
        viewsWithIds.put(R.id.detail_heading, 2);
        viewsWithIds.put(R.id.detail_text, 3);
        viewsWithIds.put(R.id.detail_label, 4);
        viewsWithIds.put(R.id.detail_recycler, 5);
        viewsWithIds.put(R.id.detail_footer, 6);
        viewsWithIds.put(R.id.detail_footer_text, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings clears it.
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    public ScrollDetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ScrollDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 (heading) is
        // passed first and slot 1 (content) last.
        super(bindingComponent, root, 0,  (TextView) boundObjects[2],  (RelativeLayout) boundObjects[6],  (TextView) boundObjects[3],  (RecyclerView) boundObjects[5],  (TextView) boundObjects[4],  (TextView) boundObjects[7],  (LinearLayout) boundObjects[1] );
        this.dirtyFlags = -1;
        this.rootScrollView = (ScrollView) boundObjects[0];
        // Clears the root's binding tag; setRootTag then records this binding on root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        invalidateAll();
    }
}
