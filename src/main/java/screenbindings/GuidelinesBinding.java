package screenbindings;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The RBI guidelines screen (activity_rbi_guidelines): its root, the pager's dots, the toolbar and
 * the pager of the guidelines.
 */
public final class GuidelinesBinding {
    public final LinearLayout root;
    public final DotsIndicator dotsIndicator;
    public final Object toolbarBinding;
    public final ViewPager viewPager;
    public final int kind;

    public GuidelinesBinding(LinearLayout root, DotsIndicator dotsIndicator, Object toolbarBinding, ViewPager viewPager, int kind) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}
