package views.skinView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** On/off switch of the settings rows; setBackColor colours its track for each state. */
public class SkinSwitchButton extends SwitchCompat {

    public SkinSwitchButton(Context context) {
        this(context, null);
    }

    public SkinSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackColor(ColorStateList backColor) {
        setTrackTintList(backColor);
    }
}
