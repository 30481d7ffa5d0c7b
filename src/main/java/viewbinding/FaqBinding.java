/*
 * Binds the MPIN lock layout by looking up nine widgets under the given root, with the keypad as a
 * nested binding over its own child view. Each lookup goes through required, which fails fast with
 * the missing id's resource name instead of leaving a null field.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import layoutbinding.FragmentGlTopUpAmountDetailsBinding;

/**
 * View binding of the settings' MPIN check (layout mpin_lock_4_digit): the message, the four PIN
 * dots, the number pad, the other-lock link and the "forgot MPIN" link.
 */
public final class FaqBinding {
    public final TypefacedTextView messageText;
    public final LinearLayout pinLayout;
    public final ImageView pinDot1;
    public final ImageView pinDot2;
    public final ImageView pinDot3;
    public final ImageView pinDot4;
    public final FragmentGlTopUpAmountDetailsBinding keypad;
    public final TypefacedTextView titleText;
    public final TypefacedTextView altText;

    private FaqBinding(View view, FragmentGlTopUpAmountDetailsBinding keypad) {
        this.messageText = required(view, R.id.tv_lock_message);
        this.pinLayout = required(view, R.id.ll_lock_pin);
        this.pinDot1 = required(view, R.id.iv_lock_pin_1);
        this.pinDot2 = required(view, R.id.iv_lock_pin_2);
        this.pinDot3 = required(view, R.id.iv_lock_pin_3);
        this.pinDot4 = required(view, R.id.iv_lock_pin_4);
        this.keypad = keypad;
        this.titleText = required(view, R.id.tv_lock_title);
        this.altText = required(view, R.id.tv_lock_alt);
    }

    public static FaqBinding bind(View view) {
        // The keypad is found and bound before the constructor runs, so a missing keypad is
        // reported ahead of any other missing view.
        View keypad = required(view, R.id.lock_keypad);
        return new FaqBinding(view, FragmentGlTopUpAmountDetailsBinding.bind(keypad));
    }

    private static <T extends View> T required(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // getResourceName gives the id's full name, for example ending in ":id/tv_lock_title",
            // so the failing view is named in the exception message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
