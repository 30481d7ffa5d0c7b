/*
 * Lays out its children as a RelativeLayout that is always measured as tall as it is wide.
 */
package com.telmefen.imuthoot.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }


    public SquareRelativeLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }


    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Uses the width spec for both dimensions so the layout stays square.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of EXACTLY 300px measures the height as 300px as well, whatever
        // the parent asked for the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
