/*
 * Forwards a click to onDebouncedClick only if 1000 ms or more have passed since the last
 * forwarded click.
 */
package utils;

import android.view.View;

/**
 *
 * 防抖动的点击监听器，用于处理多次点击的场景，避免多次点击带来的重复提交等过多请求出现
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    //防抖动间隔(毫秒)
    private static final int clickIntervalMillis = 1000;

    /**
     * Static, so it is shared by every instance: one button's click also blocks all other
     * listeners for that interval.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastClickTime) >= clickIntervalMillis) {
            lastClickTime = currentTimeMillis;
            onDebouncedClick(view);
        }
    }
    /**
     * 防抖动的点击事件(用于实现防抖动效果)
     */
    public abstract void onDebouncedClick(View view);

    public interface ClickHandler {
        void handleClick(View view);
    }
}
