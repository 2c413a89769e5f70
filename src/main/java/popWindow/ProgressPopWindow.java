/*
 * Shows a popup on layout w6 with no custom animations or click handling, only chained setters
 * that change the text or text colour of a view found by id.
 */
package popWindow;

import android.content.Context;
import android.widget.TextView;

import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;

public class ProgressPopWindow extends BasePopupWindow {



    public ProgressPopWindow(Context context) {
        super(context);
        setContentView(R.layout.w6);
    }

    public ProgressPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
    public ProgressPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }


}
