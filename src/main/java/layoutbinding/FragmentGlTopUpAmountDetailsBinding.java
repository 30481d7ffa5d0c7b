/*
 * Binds the keypad's eleven key views from an inflated layout. bind looks up each ID under the
 * given root and fails on the first one that is missing. It then passes the ordered array to the
 * private constructor, which spreads it into the named fields.
 */
package layoutbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.telmefen.imuthoot.R;

/**
 * View binding of the number pad of the settings' MPIN check (layout keypad_digits): its ten digit
 * keys and the delete key.
 */
public final class FragmentGlTopUpAmountDetailsBinding {
    public final View key1;
    public final View key2;
    public final View key3;
    public final View key4;
    public final View key5;
    public final View key6;
    public final View key7;
    public final View key8;
    public final View key9;
    public final View key0;
    public final View keyBackspace;

    /**
     * Relies on the order bind builds: indices 0 to 8 are keys 1 to 9, index 9 is key 0 and index
     * 10 is backspace. An array shorter than 11 throws ArrayIndexOutOfBoundsException here.
     */
    private FragmentGlTopUpAmountDetailsBinding(View[] keys) {
        key1 = keys[0];
        key2 = keys[1];
        key3 = keys[2];
        key4 = keys[3];
        key5 = keys[4];
        key6 = keys[5];
        key7 = keys[6];
        key8 = keys[7];
        key9 = keys[8];
        key0 = keys[9];
        keyBackspace = keys[10];
    }

    public static FragmentGlTopUpAmountDetailsBinding bind(View view) {
        // This ID order must match the constructor's indices. Reordering it would wire digits to
        // the wrong fields.
        int[] ids = {R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8,
                R.id.key_9, R.id.key_0, R.id.key_backspace};
        View[] keys = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            keys[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The message names the missing resource. For example, a layout without key_5 fails at
            // i = 4, and no later key is checked.
            if (keys[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentGlTopUpAmountDetailsBinding(keys);
    }
}
