/*
 * Holds the quick-pay product list's button, six icons, six layouts and toolbar binding in final
 * fields that the constructor assigns once. The class has no behaviour of its own, and its code
 * reads the fields directly.
 */
package screenbindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import headerbindings.ToolbarBinding;

/** The views of the quick-pay product list (fragment_choose_quick_pay) that its code uses. */
public final class OfferActionListener {
    public final AppCompatButton button;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final RelativeLayout layout1;
    public final RelativeLayout layout2;
    public final RelativeLayout layout3;
    public final RelativeLayout layout4;
    public final RelativeLayout layout5;
    /**
     * layout has no number, unlike layout1 to layout5, and it is passed to the constructor after
     * them.
     */
    public final RelativeLayout layout;
    /**
     * This is the ToolbarBinding from the headerbindings package, a different type from the
     * same-named bindings the other screens here import.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Parameters follow the field order exactly and are stored without checks.
     */
    public OfferActionListener(AppCompatButton button, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3,
            RelativeLayout layout4, RelativeLayout layout5, RelativeLayout layout, ToolbarBinding toolbarBinding) {
        this.button = button;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout = layout;
        this.toolbarBinding = toolbarBinding;
    }
}
