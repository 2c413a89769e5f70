/*
 * Binds a scrollable layout for a pattern lock screen: a ScrollView, a SkinPatternLockerView, five
 * LinearLayouts and seven text views under a root LinearLayout, all handed to
 * ScrollableFormBinding. No variables or observed fields exist, so binding work is only the
 * dirty-flag cycle. invalidateAll marks one pass owed and schedules it, and executeBindings clears
 * the mark without changing any view.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.skinView.SkinPatternLockerView;

public class PatternLockPageBinding extends ScrollableFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Fourteen ids take slots 1 to 14. Slot 0 is the root, so mapBindings needs 15 entries.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.Dd, 1);
        SPARSE_VIEWS.put(R.id.ya, 2);
        SPARSE_VIEWS.put(R.id.Dm, 3);
        SPARSE_VIEWS.put(R.id.Yq, 4);
        SPARSE_VIEWS.put(R.id.wa, 5);
        SPARSE_VIEWS.put(R.id.om, 6);
        SPARSE_VIEWS.put(R.id.Fk, 7);
        SPARSE_VIEWS.put(R.id.al, 8);
        SPARSE_VIEWS.put(R.id.E5, 9);
        SPARSE_VIEWS.put(R.id.Jb, 10);
        SPARSE_VIEWS.put(R.id.S6, 11);
        SPARSE_VIEWS.put(R.id.Vj, 12);
        SPARSE_VIEWS.put(R.id.Fd, 13);
        SPARSE_VIEWS.put(R.id.Kb, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PatternLockPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least one more than the highest slot, here 14. A smaller array
        // could not hold slot 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, SPARSE_VIEWS));
    }
    private PatternLockPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each position matches a parameter of the parent constructor. For example, the ScrollView
        // in slot 1 is passed seventh and the SkinPatternLockerView in slot 13 is passed eighth.
        // Reordering these arguments moves views into the wrong fields or makes a cast throw.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (ScrollView) bindings[1]
            , (SkinPatternLockerView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root slot stays in this class rather than going to the parent, and is used only to
        // clear its tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root to this binding after the root's layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones value set by the field initializer, which runs
                // after super() and before this constructor's body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the pass, as no view reads bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
