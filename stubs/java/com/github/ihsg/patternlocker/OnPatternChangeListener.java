// Stand-in for PatternLocker's OnPatternChangeListener (com.github.ihsg.patternlocker): the stages of drawing a pattern;
// hitIndexList holds the cells passed, 0 to 8 row by row.
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangeListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
