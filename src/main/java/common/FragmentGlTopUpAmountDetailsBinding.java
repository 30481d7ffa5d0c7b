/*
 * Finds eleven keypad views by id under a root view and exposes them as named fields. bind fails
 * on the first missing id; the constructor then maps array positions to fields.
 */
package common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;

/**
 * View binding of the number pad of the quick-unlock MPIN screen (layout keypad_numbers): its ten
 * digit keys and the delete key.
 */
public final class FragmentGlTopUpAmountDetailsBinding {
    public final RelativeLayout keyOne;
    public final RelativeLayout keyTwo;
    public final RelativeLayout keyThree;
    public final RelativeLayout keyFour;
    public final RelativeLayout keyFive;
    public final RelativeLayout keySix;
    public final RelativeLayout keySeven;
    public final RelativeLayout keyEight;
    public final RelativeLayout keyNine;
    public final RelativeLayout keyZero;
    public final RelativeLayout keyDelete;

    /**
     * Position decides the key: index 9 is zero and index 10 is delete. Reordering the ids in bind
     * without changing this swaps keys.
     */
    private FragmentGlTopUpAmountDetailsBinding(RelativeLayout[] keys) {
        keyOne = keys[0];
        keyTwo = keys[1];
        keyThree = keys[2];
        keyFour = keys[3];
        keyFive = keys[4];
        keySix = keys[5];
        keySeven = keys[6];
        keyEight = keys[7];
        keyNine = keys[8];
        keyZero = keys[9];
        keyDelete = keys[10];
    }

    public static FragmentGlTopUpAmountDetailsBinding bind(View view) {
        // The order of these ids must match the positions read by the constructor.
        int[] ids = {R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six, R.id.rl_seven,
                R.id.rl_eight, R.id.rl_nine, R.id.rl_zero, R.id.rl_delete};
        RelativeLayout[] keys = new RelativeLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches only inside the root's children, so the
            // root's own id never matches.
            keys[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (keys[i] == null) {
                // The message names the missing resource, for example one ending in id/rl_delete
                // when the delete key is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentGlTopUpAmountDetailsBinding(keys);
    }
}
