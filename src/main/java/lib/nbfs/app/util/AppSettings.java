package lib.nbfs.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * App-wide look helpers.
 */
public class AppSettings {
    private final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    /** A round placeholder filled with the first colour and ringed with the second. */
    public Drawable createDrawable(int fillColorRes, int ringColorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(context, fillColorRes));
        drawable.setStroke(2, ContextCompat.getColor(context, ringColorRes));
        return drawable;
    }
}
