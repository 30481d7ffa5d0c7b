/*
 * Stand-in for the pattern-lock view (com.ooftf pattern lock), which the registry does not serve: a
 * 3 x 3 grid of dots the user joins with one stroke. When the finger lifts, the listener gets the
 * dots in the order touched ("1" top left to "9" bottom right, e.g. "14789"). a() shows the drawn
 * pattern as wrong, c() clears it.
 */
package com.ooftf.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLock extends View {

    /** Gets the pattern drawn, as the numbers of its dots in order. */
    public interface OnSlideListener {
        void onSlideFinish(String pattern);
    }

    private final List<Integer> cells = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlideListener listener;
    private boolean wrong;

    public PatternLock(Context context) {
        this(context, null);
    }

    public PatternLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(8f);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /** Shows the drawn pattern as wrong (red) until it is cleared. */
    public void a() {
        wrong = true;
        invalidate();
    }

    /** Clears the drawn pattern. */
    public void c() {
        cells.clear();
        wrong = false;
        invalidate();
    }

    /** The dots drawn so far, as the listener gets them. */
    private String getPattern() {
        StringBuilder out = new StringBuilder();
        for (int cell : cells) {
            out.append(cell);
        }
        return out.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c();
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                if (listener != null && !cells.isEmpty()) {
                    listener.onSlideFinish(getPattern());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Adds the dot under (x, y) when the point is near its centre and it is not used yet. */
    private void addCellAt(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        int cell = row * 3 + column + 1;
        if (dx * dx + dy * dy <= radius * radius && !cells.contains(cell)) {
            cells.add(cell);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.12f;
        int drawn = wrong ? Color.rgb(0xC6, 0x28, 0x28) : Color.rgb(0x15, 0x65, 0xC0);
        linePaint.setColor(drawn);
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centreX(cells.get(i - 1), cellWidth), centreY(cells.get(i - 1), cellHeight),
                    centreX(cells.get(i), cellWidth), centreY(cells.get(i), cellHeight), linePaint);
        }
        for (int cell = 1; cell <= 9; cell++) {
            dotPaint.setColor(cells.contains(cell) ? drawn : Color.GRAY);
            canvas.drawCircle(centreX(cell, cellWidth), centreY(cell, cellHeight), radius, dotPaint);
        }
    }

    private static float centreX(int cell, float cellWidth) {
        return ((cell - 1) % 3 + 0.5f) * cellWidth;
    }

    private static float centreY(int cell, float cellHeight) {
        return ((cell - 1) / 3 + 0.5f) * cellHeight;
    }
}
