/*
 * Binds a profile form whose root LinearLayout holds an included base_head layout, typed as
 * BackStatusBinding, plus seven tagged views, onto EditTextFormBinding. The constructor maps nine
 * slots, passes the included binding from slot 1 to the parent and registers it as contained by
 * this binding. Bit 0x2 marks a full invalidation and bit 0x1 a change reported by the included
 * binding. hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each handle
 * this binding first and then forward to inlineForm.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class ProfileFormBinding extends EditTextFormBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Under the root in slot 0, the include tagged base_head is inflated from the base_head
        // layout into slot 1, so VIEWS numbering starts at 2.
        INCLUDES.setIncludes(0
            , new String[]{"base_head"}
            , new int[]{1}
            , new int[]{R.layout.base_head});
        VIEWS.put(R.id.inputRow, 2);
        VIEWS.put(R.id.inputLabel, 3);
        VIEWS.put(R.id.optionRow, 4);
        VIEWS.put(R.id.optionText, 5);
        VIEWS.put(R.id.inputEdit, 6);
        VIEWS.put(R.id.inputHint, 7);
        VIEWS.put(R.id.actionText, 8);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mainLayout;
    private long mDirtyFlags = -1;

    public ProfileFormBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS));
    }

    private ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the local id 0 handled in onFieldChange; bindings[1]
        // is cast to BackStatusBinding because the include occupies that slot.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (EditText) bindings[6]
            , (BackStatusBinding) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        // inlineForm is the parent's field holding bindings[1]; marking it contained ties the
        // included binding to this one.
        this.setContainedBinding(inlineForm);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unbound work in the included header counts as pending even when this binding's own flags
        // are zero.
        if (inlineForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a prior 0x1 from the header is replaced by the
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Pushes invalidation down so the header rebinds its own views as well.
        inlineForm.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner as this one.
        inlineForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included header; other ids fall through and return false.
                return onChangeViewModel((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BackStatusBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and returns true, which makes the base
            // class request a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header runs, so a change it raises during its own bind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass as this one.
        ViewDataBinding.executeBindingsOn(inlineForm);
    }
}
