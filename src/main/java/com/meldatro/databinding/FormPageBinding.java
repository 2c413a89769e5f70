/*
 * Binds a form layout whose root LinearLayout holds an included base_head layout, typed as
 * BackStatusBinding, plus eight tagged views, onto FormDetailBinding. The constructor maps ten
 * slots, passes the included binding from slot 1 to the parent and registers it as contained by
 * this binding. Two dirty bits are used: 0x2 for a full invalidation and 0x1 when the included
 * binding reports a change. hasPendingBindings, invalidateAll, setLifecycleOwner and
 * executeBindings each handle this binding first and then forward to the included one.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class FormPageBinding extends FormDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Under the root in slot 0, the include tagged base_head is inflated from the base_head
        // layout into slot 1, which is why VIEWS numbering starts at 2.
        INCLUDES.setIncludes(0
            , new String[]{"base_head"}
            , new int[]{1}
            , new int[]{R.layout.base_head});
        VIEWS.put(R.id.formTitle, 2);
        VIEWS.put(R.id.formLabel, 3);
        VIEWS.put(R.id.formValue, 4);
        VIEWS.put(R.id.formInput, 5);
        VIEWS.put(R.id.formTip, 6);
        VIEWS.put(R.id.formNote, 7);
        VIEWS.put(R.id.actionText, 8);
        VIEWS.put(R.id.formFooter, 9);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mainLayout;
    private long mDirtyFlags = -1;

    public FormPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS));
    }

    private FormPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, matching the single local id 0
        // case in onFieldChange; bindings[1] is cast to BackStatusBinding because the include
        // occupies that slot.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (EditText) bindings[5]
            , (BackStatusBinding) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // formField is the parent's field holding bindings[1]; marking it contained ties the
        // included binding to this one.
        this.setContainedBinding(formField);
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
        // Even when this binding's own flags are zero, unbound work in the included header still
        // counts as pending.
        if (formField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a prior 0x1 from the included binding is replaced by
                // the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidation is pushed down so the header rebinds its own views too.
        formField.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner as this one.
        formField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included header; any other id falls through and returns false.
                return onChangeViewModel((BackStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BackStatusBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and returns true, which makes the base
            // class request a rebind; other ids return false.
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
            // Flags are cleared before the header runs, so a change the header raises during its
            // own bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, in the same pass as this one.
        ViewDataBinding.executeBindingsOn(formField);
    }
}
