// Stand-in for GoodView (com.wx.goodview): a short text ("+1") that rises from a view and fades out, in a popup window.
package com.wx.goodview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {
    private static final long DURATION = 800;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setTouchable(false);
    }

    /** The text, its colour and its size in sp. */
    public void setText(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Rises from above the view and fades out. */
    public void show(View anchor) {
        if (isShowing()) dismiss();
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float rise = anchor.getResources().getDisplayMetrics().density * 40;
        textView.setAlpha(1f);
        textView.setTranslationY(rise);
        showAsDropDown(anchor, (anchor.getWidth() - textView.getMeasuredWidth()) / 2,
                -anchor.getHeight() - textView.getMeasuredHeight() - (int) rise);
        textView.animate().translationY(0).alpha(0f).setDuration(DURATION).withEndAction(() -> {
            if (isShowing()) dismiss();
        }).start();
    }
}
