// Stand-in for the pattern-lock library's helper (the library is not served).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** The pattern as the ids of its dots in drawing order (row * 3 + column), e.g. "0124". */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder out = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            out.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        }
        return out.toString();
    }
}
