/*
 * Binds a LinearLayout root that holds one included header layout and twenty-one id-matched views,
 * among them an EditText, ImageViews and a RecyclerView, and passes them all to the parent
 * binding. mapBindings fills a 23-slot array: the root at 0, the base_head include at 1, and the
 * id views at 2 to 22. The included binding is watched as local field 0, and invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to it. In dirtyFlags, bit value 1
 * marks a change reported by the include and 2 marks invalidateAll.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ProfileFormBinding4 extends SearchFormBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(23);

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include tagged base_head inside the root (slot 0) becomes a binding of R.layout.q1
        // stored in slot 1, so the id views start at slot 2.
        INCLUDES.setIncludes(0, new String[]{"base_head"},
                new int[]{1},
                new int[]{R.layout.q1});
        // IncludedLayouts(23), this map and the mapBindings count all describe the same 23-slot
        // array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.w6, 2);
        VIEWS_WITH_IDS.put(R.id.v6, 3);
        VIEWS_WITH_IDS.put(R.id.r6, 4);
        VIEWS_WITH_IDS.put(R.id.kk, 5);
        VIEWS_WITH_IDS.put(R.id.jk, 6);
        VIEWS_WITH_IDS.put(R.id.fk, 7);
        VIEWS_WITH_IDS.put(R.id.u9, 8);
        VIEWS_WITH_IDS.put(R.id.p8, 9);
        VIEWS_WITH_IDS.put(R.id.h3, 10);
        VIEWS_WITH_IDS.put(R.id.L4, 11);
        VIEWS_WITH_IDS.put(R.id.tf, 12);
        VIEWS_WITH_IDS.put(R.id.z5, 13);
        VIEWS_WITH_IDS.put(R.id.uf, 14);
        VIEWS_WITH_IDS.put(R.id.yp, 15);
        VIEWS_WITH_IDS.put(R.id.zp, 16);
        VIEWS_WITH_IDS.put(R.id.y5, 17);
        VIEWS_WITH_IDS.put(R.id.jg, 18);
        VIEWS_WITH_IDS.put(R.id.a4, 19);
        VIEWS_WITH_IDS.put(R.id.Z3, 20);
        VIEWS_WITH_IDS.put(R.id.Y3, 21);
        VIEWS_WITH_IDS.put(R.id.Bf, 22);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProfileFormBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingManager) {
        // A local field count of 1 covers the observed include. The view arguments follow the
        // parent constructor's order: the first is slot 10 (R.id.h3), and the eleventh is the
        // include from slot 1.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindingManager[10],
                (android.widget.TextView) bindingManager[21],
                (android.widget.TextView) bindingManager[20],
                (android.widget.TextView) bindingManager[19],
                (android.widget.EditText) bindingManager[11],
                (android.widget.TextView) bindingManager[17],
                (android.widget.TextView) bindingManager[13],
                (android.widget.TextView) bindingManager[4],
                (android.widget.ImageView) bindingManager[3],
                (android.widget.LinearLayout) bindingManager[2],
                (BackStatusBinding) bindingManager[1],
                (android.widget.ImageView) bindingManager[9],
                (android.widget.TextView) bindingManager[8],
                (android.widget.TextView) bindingManager[12],
                (android.widget.TextView) bindingManager[14],
                (android.widget.TextView) bindingManager[22],
                (androidx.recyclerview.widget.RecyclerView) bindingManager[18],
                (android.widget.TextView) bindingManager[7],
                (android.widget.ImageView) bindingManager[6],
                (android.widget.LinearLayout) bindingManager[5],
                (android.widget.TextView) bindingManager[15],
                (android.widget.TextView) bindingManager[16]);
        // Lets the include's change notices reach onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindingManager[0];
        // Clears the tag that mapBindings read on the root; setRootTag then records this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending state also counts, so a rebind pending inside it keeps this
        // true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR: any earlier bits are replaced by 2. The include is then
            // invalidated as well.
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered; any other id falls through to false.
                return onBaseHeadChanged((BackStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBaseHeadChanged(BackStatusBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId != 0) {
            // Other field ids are ignored and do not request a rebind.
            return false;
        }
        synchronized (this) {
            // For example, with flags at 2 after invalidateAll, a whole-object change on the
            // include gives 3.
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags have
        // been cleared.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
