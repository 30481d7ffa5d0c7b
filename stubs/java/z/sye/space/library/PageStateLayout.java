package z.sye.space.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the page-state layout library (not served): a frame that holds a screen's content
 * and, in front of it, the empty/error page. Only the members the older generation calls:
 * e(activity, content) puts the content on the activity, g() shows the content, f() the empty page;
 * a_2.u(layout) sets the empty page's layout for every screen.
 */
public class PageStateLayout extends FrameLayout {
    private static int emptyLayout;
    private View content;
    private View empty;

    public PageStateLayout(Activity activity) {
        super(activity);
    }

    public void e(Activity activity, View contentView) {
        removeAllViews();
        content = contentView;
        addView(contentView);
        if (emptyLayout != 0) {
            empty = LayoutInflater.from(activity).inflate(emptyLayout, this, false);
            empty.setVisibility(View.GONE);
            addView(empty);
        }
        activity.setContentView(this);
    }

    public void f() {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    public void g() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
    }

    public static class a_2 {
        public static void u(int layout) {
            emptyLayout = layout;
        }
    }
}
