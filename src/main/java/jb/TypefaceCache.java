package jb;

import java.util.Hashtable;

/** Typefaces already loaded from assets, by asset name (shared by every TypefacedTextView). */
public final class TypefaceCache {
    public static final Hashtable<String, android.graphics.Typeface> cache = new Hashtable<>();

    private TypefaceCache() {
    }
}
