// Stand-in for the pattern-lock library (not served): a 3 x 3 grid of dots. Touching down on a
// dot starts a pattern, moving over further dots adds them, lifting the finger completes it.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int AUTO_DRAW = 1;
        public static final int WRONG = 2;
    }

    public static final class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private static final int DOTS = 3;
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;

    /**
     * In this stub only View reads the attributes, so the grid stays 3 x 3 with fixed colours; the
     * library reads its dot count, colours and sizes from them.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDotCount() {
        return DOTS;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    /** The dot under (x, y), or null between dots. */
    private Dot dotAt(float x, float y) {
        float cellW = getWidth() / (float) DOTS;
        float cellH = getHeight() / (float) DOTS;
        int column = (int) (x / cellW);
        int row = (int) (y / cellH);
        if (column < 0 || row < 0 || column >= DOTS || row >= DOTS) {
            return null;
        }
        float dx = x - (column + 0.5f) * cellW;
        float dy = y - (row + 0.5f) * cellH;
        float radius = Math.min(cellW, cellH) / 3;
        return dx * dx + dy * dy <= radius * radius ? new Dot(row, column) : null;
    }

    private boolean contains(Dot dot) {
        for (Dot d : pattern) {
            if (d.row == dot.row && d.column == dot.column) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Dot dot = dotAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                // fall through: the dot under the finger is the first one
            case MotionEvent.ACTION_MOVE:
                if (dot != null && !contains(dot)) {
                    pattern.add(dot);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onProgress(new ArrayList<>(pattern));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the dots, grey or in the mode's colour; the library also draws the lines that
        // join the pattern's dots.
        float cellW = getWidth() / (float) DOTS;
        float cellH = getHeight() / (float) DOTS;
        for (int row = 0; row < DOTS; row++) {
            for (int column = 0; column < DOTS; column++) {
                boolean selected = contains(new Dot(row, column));
                paint.setColor(!selected ? Color.GRAY : viewMode == PatternViewMode.WRONG ? Color.RED : Color.rgb(0, 120, 60));
                canvas.drawCircle((column + 0.5f) * cellW, (row + 0.5f) * cellH, Math.min(cellW, cellH) / 8, paint);
            }
        }
    }
}
