package app.core.common.util;

import android.content.SharedPreferences;

import app.core.shared.util.CipherHelper;

/**
 * Reads and writes the stored quick-pay recents: the payment screen encrypts them with the
 * installation's key (CipherHelper), and this decodes them with the same key.
 */
public class RecentItemsCodec extends CipherHelper {
    public RecentItemsCodec(SharedPreferences preferences) {
        super(preferences);
    }

    /** The text, or null; a null value throws NullPointerException, which callers catch. */
    public String decode(String encoded) {
        return decrypt(encoded);
    }

    public String encode(String text) {
        return encrypt(text);
    }
}
