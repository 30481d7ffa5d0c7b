/*
 * Uses reflection to replace ViewPager's private scroller with a DurationScroller built from
 * ViewPager's own static interpolator, so page-change scrolling can be slowed or sped up through
 * setScrollDurationFactor. The swap happens once in the constructor. If any reflective step
 * throws, the exception is swallowed, the stock scroller may stay in place, and the scroller field
 * may remain null.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import h.a.a.z.DurationScroller;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    public DurationScroller scroller = null;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    public final void initScroller() {
        try {
            // The fields are looked up by name on ViewPager itself, not on this subclass;
            // sInterpolator is static, so it is read with a null instance.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class
                    .getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new DurationScroller(getContext(),
                    (Interpolator) sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        // The factor is handed straight to the injected scroller; this class does not store it.
        scroller.setScrollDurationFactor(scrollFactor);
    }

}
