/*
 * A Glide transformation that fits a document image wholly inside the preview's size while keeping
 * its aspect ratio.
 */
package bankdetails;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The preview of a picked document image: the whole page, scaled to fit the preview (nothing cut off). */
public final class DocumentImageTransform extends BitmapTransformation {
    private static final String ID = "bankdetails.DocumentImageTransform";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same ID and compares equal, so Glide shares cache entries
        // across instances. equals and hashCode must stay consistent with this key.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentImageTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
