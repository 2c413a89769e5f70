/*
 * Inflater hook that puts a SkinWheelView in place of the WheelView layout tag, so wheel pickers
 * declared in XML can be reskinned.
 */
package views.skinView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import skin.support.app.SkinLayoutInflater;

public class SkinViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context,
                           String name,
                           @NonNull AttributeSet attrs) {
        View view = null;
        // Names are matched as full class names; any other tag returns null here.
        switch (name) {
            case "com.contrarywind.view.WheelView":
                view = new SkinWheelView(context, attrs);
                break;
        }
        return view;
    }
}
