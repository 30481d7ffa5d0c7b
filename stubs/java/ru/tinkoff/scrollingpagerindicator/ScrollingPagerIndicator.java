/*
 * Stand-in for the scrolling pager indicator library, which the package registry does not serve: a row of dots
 * under a ViewPager, the current page's dot filled. Written from the app's calls (attach it to a pager).
 */
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager pager;
    private int current;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Follows the pager's pages; the attacher the app hands in is not needed here. */
    public void attachToPager(ViewPager viewPager, Object attacher) {
        pager = viewPager;
        if (viewPager == null) {
            return;
        }
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** The same as {@link #attachToPager}. */
    public void b(ViewPager viewPager, Object attacher) {
        attachToPager(viewPager, attacher);
    }

    private int count() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int dot = Math.round(8 * density);
        int width = Math.max(count() * dot * 2, dot);
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(dot * 2, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float radius = 4 * density;
        float step = 4 * radius;
        float start = (getWidth() - (count - 1) * step) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
