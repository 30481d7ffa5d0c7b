/*
 * Applies a custom typeface named by an asset path given in the view's XML attributes. The
 * constructor reads the first attribute of StyleableAttributes.TypefacedView, recycles the array,
 * and loads the font straight from assets when a path is present. In edit mode it stops right
 * after the superclass constructor.
 */
package in.lantalor.genericnbfsapp.ui.view;

import a.b.q.e_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import h.a.a.StyleableAttributes;

public class TypefacedCheckedTextView extends e_2 {
    public TypefacedCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the view keeps its default font and skips reading attributes and
        // assets.
        if (isInEditMode()) return;

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttributes.TypefacedView);
        final String typefaceAssetPath = styledAttrs.getString(0);
        styledAttrs.recycle();

        if (typefaceAssetPath != null) {
            // Each instance loads the font from assets again here; an asset that is missing makes
            // createFromAsset throw.
            setTypeface(Typeface.createFromAsset(context.getAssets(), typefaceAssetPath));
        }
    }


}
