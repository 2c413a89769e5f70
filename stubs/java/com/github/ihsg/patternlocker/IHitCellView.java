// Stand-in for PatternLocker's IHitCellView (com.github.ihsg.patternlocker): draws a cell that the pattern passes through.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

public interface IHitCellView {
    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
