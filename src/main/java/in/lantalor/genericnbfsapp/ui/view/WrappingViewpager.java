/*
 * A ViewPager that, when its height is wrap_content (AT_MOST), shrinks to the height of its first
 * child. onMeasure measures normally, then measures child 0 at the exact measured width with the
 * first-pass height as a ceiling, then measures the pager again at exactly that child's height.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrappingViewpager extends ViewPager {

    public WrappingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        if (wrapHeight) {
            // The first pass's height is used as the ceiling for the child; with no children the
            // pager is re-measured at this same height.
            int maxChildHeight = getMeasuredHeight();
            int layoutWidth = getMeasuredWidth();

            int widthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
            if (getChildCount() > 0) {
                // Only child 0 is measured, so the heights of the other pages are not taken into
                // account.
                View firstChild = getChildAt(0);
                int heightSpec =  MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST);
                firstChild.measure(widthSpec, heightSpec);
                maxChildHeight = firstChild.getMeasuredHeight();
            }

            // The second pass uses EXACTLY so the pager and its pages are laid out at the child's
            // height; under AT_MOST 800 with a child needing 300, the pager ends up 300 tall.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY));
        }

    }
}
