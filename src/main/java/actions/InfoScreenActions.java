package actions;

import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.RbiGuidelinesResponse;
import com.telmefen.imuthoot.ui.rbiguidelines.RBIGuidelinesActivity;

import java.util.List;

import rbiguidelinessupport.GuidelinesPagerAdapter;

/**
 * ClickAction's cases of the rewards and information screens (issue 11), by screen and number.
 * 5: the RBI guidelines' answer fills the pager and its dots (a failed load shows its message).
 */
final class InfoScreenActions {
    private InfoScreenActions() {
    }

    /** Runs the case; false when the screen and number are not one of these. */
    @SuppressWarnings("unchecked")
    static boolean run(Object owner, int kind, Object value) {
        if (owner instanceof RBIGuidelinesActivity && kind == 5) {
            RBIGuidelinesActivity activity = (RBIGuidelinesActivity) owner;
            if (value instanceof List) {
                activity.binding.viewPager.setAdapter(new GuidelinesPagerAdapter((List<RbiGuidelinesResponse>) value));
                activity.binding.dotsIndicator.setViewPager(activity.binding.viewPager);
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
