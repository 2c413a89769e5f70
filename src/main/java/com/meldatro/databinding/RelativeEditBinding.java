/*
 * Binds a search layout with a RelativeLayout root, one included child binding, searchBar, and
 * five id-mapped views to the SearchListBinding2 superclass. The constructor attaches the child
 * and invalidates. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings act on
 * this binding and then on the child, so the two refresh together. dirtyFlags, guarded by this
 * object's monitor, uses bit 0x1 for a child change and 0x2 for a full invalidate.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.R;

public class RelativeEditBinding extends SearchListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 holds one include of layout q1, whose binding lands in slot 1; slots
        // 2 to 6 are id-mapped views, for 7 slots in all.
        includes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.q1});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.F9, 2);
        viewIds.put(R.id.a8, 3);
        viewIds.put(R.id.y4, 4);
        viewIds.put(R.id.ea, 5);
        viewIds.put(R.id.jg, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1L;

    public RelativeEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private RelativeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, the child handled as case 0 in onFieldChange;
        // slot 1 reaches the superclass cast to BackStatusBinding.
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (BackStatusBinding) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // Attaches searchBar as a child so a rebind it requests is routed through this binding.
        setContainedBinding(searchBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 sits above the field bit 0x1, so a full invalidate and a searchBar change
            // stay distinct.
            dirtyFlags = 0x2L;
        }
        // Invalidating the child too means its views are refreshed in the same pass that the
        // parent requests.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so observers inside it follow the parent's lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are clear, so pending work in the child
        // alone still counts.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadVm((BackStatusBinding) object, fieldId);
        }
        return false ;
    }

    /**
     * A change with fieldId 0 ORs in bit 0x1 under the lock and returns true, which asks for a
     * rebind; for example, flags at 0 become 0x1. Other fieldIds are ignored.
     */
    private boolean onChangeHeadVm(BackStatusBinding HeadVm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Runs the child's pending bindings in the same pass, after the parent's flags are already
        // cleared.
        ViewDataBinding.executeBindingsOn(searchBar);
    }

}
