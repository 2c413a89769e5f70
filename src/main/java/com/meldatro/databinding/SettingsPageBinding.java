/*
 * Binds a settings page of three LinearLayout sections holding fourteen label and value text rows
 * onto the typed fields of MultiTextInfoBinding. mapBindings fills a thirty-two-slot array: slot 0
 * is the root, slots 1, 8 and 15 are the section layouts, and each row takes two consecutive
 * slots, label then value. The constructor passes all thirty-two slots to the parent in its own
 * parameter order, clears the root's tag, attaches the binding and requests a bind. No variables
 * or observed fields exist, so executeBindings only resets mDirtyFlags.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class SettingsPageBinding extends MultiTextInfoBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Each section id takes the slot just before its rows, for example secondSection is 8 and
        // rowFourLabel and rowFourValue are 9 and 10; the last row ends at 31, so the array size
        // is 32.
        VIEWS.put(R.id.firstSection, 1);
        VIEWS.put(R.id.rowOneLabel, 2);
        VIEWS.put(R.id.rowOneValue, 3);
        VIEWS.put(R.id.rowTwoLabel, 4);
        VIEWS.put(R.id.rowTwoValue, 5);
        VIEWS.put(R.id.rowThreeLabel, 6);
        VIEWS.put(R.id.rowThreeValue, 7);
        VIEWS.put(R.id.secondSection, 8);
        VIEWS.put(R.id.rowFourLabel, 9);
        VIEWS.put(R.id.rowFourValue, 10);
        VIEWS.put(R.id.rowFiveLabel, 11);
        VIEWS.put(R.id.rowFiveValue, 12);
        VIEWS.put(R.id.rowSixLabel, 13);
        VIEWS.put(R.id.rowSixValue, 14);
        VIEWS.put(R.id.thirdSection, 15);
        VIEWS.put(R.id.rowSevenLabel, 16);
        VIEWS.put(R.id.rowSevenValue, 17);
        VIEWS.put(R.id.rowEightLabel, 18);
        VIEWS.put(R.id.rowEightValue, 19);
        VIEWS.put(R.id.rowNineLabel, 20);
        VIEWS.put(R.id.rowNineValue, 21);
        VIEWS.put(R.id.rowTenLabel, 22);
        VIEWS.put(R.id.rowTenValue, 23);
        VIEWS.put(R.id.rowElevenLabel, 24);
        VIEWS.put(R.id.rowElevenValue, 25);
        VIEWS.put(R.id.rowTwelveLabel, 26);
        VIEWS.put(R.id.rowTwelveValue, 27);
        VIEWS.put(R.id.rowThirteenLabel, 28);
        VIEWS.put(R.id.rowThirteenValue, 29);
        VIEWS.put(R.id.rowFourteenLabel, 30);
        VIEWS.put(R.id.rowFourteenValue, 31);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public SettingsPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 32 must match the highest slot in VIEWS plus one; a smaller count would leave high slots
        // such as 31 out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, VIEWS));
    }

    private SettingsPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each row is passed value first, then label: bindings[25] is rowElevenValue and
        // bindings[24] rowElevenLabel. Sections and the root appear between rows, with bindings[0]
        // as the seventeenth argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            );
        // thirdRow is the slot 0 view, which is also passed in the constructor call above.
        this.thirdRow.setTag(null);
        // Attaches this binding to the root after the root's plain tag has been cleared.
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules executeBindings.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, every change is reported as needing no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, because no expressions or variables are
            // attached to these views.
            mDirtyFlags = 0;
        }
    }
}
