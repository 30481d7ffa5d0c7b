/*
 * Sets a custom font on an AppCompatTextView from an asset path given in XML. The constructor
 * reads index 0 of R.styleable.TypefacedView, recycles the TypedArray, and when a path is present
 * gets the Typeface from TypefaceLoader; in edit mode it does nothing beyond the superclass
 * constructor.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telmefen.imuthoot.R;

import app.core.common.util.TypefaceLoader;

public class TypefacedTextView extends AppCompatTextView {
    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TypefacedView);
        final String typefaceAssetPath = styledAttrs.getString(0);
        // The TypedArray is recycled right after the single read; the path string stays usable
        // after that.
        styledAttrs.recycle();

        if (typefaceAssetPath != null) {
            setTypeface(TypefaceLoader.getTypeface(typefaceAssetPath, context));
        }
    }
}
