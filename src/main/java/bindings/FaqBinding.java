/*
 * Builds the MPIN-unlock views from a root view by id lookup. bind() finds and binds the keypad
 * first, then the private constructor looks up the other eight views. The first missing id stops
 * construction with an exception naming that id.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import common.FragmentGlTopUpAmountDetailsBinding;

/**
 * View binding of the quick-unlock MPIN screen (fragment_mpin_unlock): the status line, the four PIN
 * dots, the number pad, the "forgot MPIN" link and the other-lock link.
 */
public final class FaqBinding {
    public final TypefacedTextView statusText;
    public final LinearLayout pinDotsLayout;
    public final ImageView pinDotOne;
    public final ImageView pinDotTwo;
    public final ImageView pinDotThree;
    public final ImageView pinDotFour;
    /**
     * Through the import this is common.FragmentGlTopUpAmountDetailsBinding, which shadows the
     * same-named class in this package.
     */
    public final FragmentGlTopUpAmountDetailsBinding keypad;
    public final TypefacedTextView linkText;
    public final TypefacedTextView actionText;

    private FaqBinding(View view, FragmentGlTopUpAmountDetailsBinding keypad) {
        this.statusText = required(view, R.id.tv_mpin_status);
        this.pinDotsLayout = required(view, R.id.ll_mpin_dots);
        this.pinDotOne = required(view, R.id.iv_mpin_dot_one);
        this.pinDotTwo = required(view, R.id.iv_mpin_dot_two);
        this.pinDotThree = required(view, R.id.iv_mpin_dot_three);
        this.pinDotFour = required(view, R.id.iv_mpin_dot_four);
        this.keypad = keypad;
        this.linkText = required(view, R.id.tv_mpin_forgot);
        this.actionText = required(view, R.id.tv_mpin_switch);
    }

    public static FaqBinding bind(View view) {
        // The keypad is looked up before the constructor runs, so a missing keypad is reported
        // ahead of any other missing view.
        View keypad = required(view, R.id.mpin_keypad);
        return new FaqBinding(view, FragmentGlTopUpAmountDetailsBinding.bind(keypad));
    }

    /**
     * T is inferred from the receiving field, so a view of the wrong class passes this check and
     * fails with ClassCastException at that assignment.
     */
    private static <T extends View> T required(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // The message ends with the full resource name in package:id/entry form, e.g. ending
            // ":id/tv_mpin_forgot".
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
