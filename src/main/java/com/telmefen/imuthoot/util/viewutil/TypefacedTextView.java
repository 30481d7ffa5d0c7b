/*
 * A text view that loads the asset font named by its first styled attribute and applies it with
 * zero letter spacing. Loaded fonts are kept in the shared TypefaceCache table, keyed by name.
 */
package com.telmefen.imuthoot.util.viewutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmefen.imuthoot.R;

import java.util.Hashtable;

import jb.TypefaceCache;

public class TypefacedTextView extends AppCompatTextView
{
    public TypefacedTextView(final Context context, final AttributeSet attrs)
            {
        super(context, attrs);

        // Layout previews return here, before any asset loading.
        if (isInEditMode()) {
            return;
        }

        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TypefacedTextView);
        final String typefaceName = array.getString(0);
        array.recycle();

        //disable letter spacing
        this.setLetterSpacing((float) 0.0);

        if (typefaceName != null) {
            // Reuse typefaces already loaded from assets
            final Hashtable cache = TypefaceCache.cache;
            Typeface typeface = (Typeface) cache.get(typefaceName);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(),
                            typefaceName);
                    cache.put(typefaceName, typeface);
                } catch (Exception e) {
                    typeface = null;
                }
            }
            this.setTypeface(typeface);
        }
    }
}
