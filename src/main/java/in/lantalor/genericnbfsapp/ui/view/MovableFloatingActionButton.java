/*
 * A floating action button that can be dragged around inside its parent and still be clicked. It
 * handles its own touches: down records the raw touch point and the view's offset from it, move
 * places the view at the finger plus that offset, clamped inside the parent minus the margins, and
 * up counts as a click only if the finger moved less than 10 pixels on each axis. The view's
 * layout params must be MarginLayoutParams.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    public float offsetX;
    public float offsetY;

    public  float touchDownX;
    public  float touchDownY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableDrag();
    }

    public final void enableDrag() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean ret = false;
        // The cast throws ClassCastException if the parent supplies layout params without margins.
        ViewGroup.MarginLayoutParams dParms = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // The offset keeps the grabbed point under the finger: with the view at x=100 and
                // the touch at 130 the offset is -30, so a finger at 200 puts the view at 170.
                offsetX = view.getX() - touchDownX;
                offsetY = view.getY() - touchDownY;
                ret = true;
                break;
            case MotionEvent.ACTION_MOVE:
                final int viewWidth = view.getWidth();
                final int viewHeight = view.getHeight();

                View viewParent = (View)view.getParent();
                final int parentWidth = viewParent.getWidth();
                final int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                newX = Math.max(dParms.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                // Example: parent 1080 wide, view 150, right margin 40 gives a limit of 890. If
                // the parent is narrower than the view plus its margins, this min is applied last,
                // so the right limit wins.
                newX = Math.min(parentWidth - viewWidth - dParms.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + offsetY;
                newY = Math.max(dParms.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - dParms.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

                // A zero-duration animation moves the view immediately, without an animated glide.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - touchDownX;
                float upDY = upRawY - touchDownY;

                // The 10-pixel threshold is in raw pixels and is not scaled for screen density.
                if (Math.abs(upDX) < 10f && Math.abs(upDY) < 10f) {
                    // performClick fires the registered click listener, and its result becomes the
                    // touch result.
                    return performClick();
                }
                ret = true;
                break;
            default:
                // Other actions, such as a cancel, fall through to the button's normal touch
                // handling.
                ret = super.onTouchEvent(event);
                break;
        }
        return ret;
    }
}
