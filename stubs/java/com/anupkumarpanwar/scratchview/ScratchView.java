/*
 * Stand-in for the ScratchView library view (com.anupkumarpanwar:scratchview, not served): a plain
 * solid cover over what lies under it. Scratching it (a touch that moves across it, then lifts)
 * uncovers it: the cover hides and the reveal listener is told. Only the members the project calls.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
    /** Told once, when the cover has been scratched away. */
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);
    }

    private IRevealListener revealListener;
    private boolean revealed;
    private float startX;
    private float startY;
    private float scratched;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(158, 158, 158));
        setClickable(true);
    }

    public void setRevealListener(IRevealListener listener) {
        this.revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                scratched = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                scratched += Math.abs(event.getX() - startX) + Math.abs(event.getY() - startY);
                startX = event.getX();
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A stroke across at least a third of the card uncovers it.
                if (scratched >= Math.max(1, Math.min(getWidth(), getHeight()) / 3f)) {
                    revealed = true;
                    setVisibility(View.INVISIBLE);
                    if (revealListener != null) {
                        revealListener.onRevealed(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
