/*
 * Video view whose background is painted with a skin color when it is built and again on each
 * applySkin call, and which measures itself to the size its parent offers.
 */
package views.skinView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.meldatro.R;

import skin.support.widget.SkinCompatSupportable;

import utils.CommonUtils;

public class SkinVideoView extends VideoView implements SkinCompatSupportable {

    private final Context mContext;

    public SkinVideoView(Context context) {
        this(context, null);
    }

    public SkinVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Called from the constructor so the background is colored before any skin switch happens.
        applySkin();
    }
    @Override
    public void applySkin() {
        int color = CommonUtils.getSkinColor(mContext, R.color.c);
        this.setBackgroundColor(color);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    // Fill the space offered by the parent instead of keeping the video's aspect ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with zero as the preferred size returns the spec size for exact or
        // at-most specs, but zero for an unspecified one.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

}
