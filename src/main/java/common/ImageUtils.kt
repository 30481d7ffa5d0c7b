package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Image helpers of the KYC address proof: read a picked image, bound its size, save it as a JPEG in the cache. */
class ImageUtils {
    /** The image behind the uri, or null when it can't be read. */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /** The image scaled down so that its longer side is at most MAX_SIDE pixels. */
    fun normalize(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= MAX_SIDE) return bitmap
        val scale = MAX_SIDE.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
    }

    /** Saves the image as cacheDir/IMG_yyyyMMdd_HHmmss.jpg. */
    fun saveToFile(context: Context, bitmap: Bitmap): File {
        val file = File(context.cacheDir, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    companion object {
        const val MAX_SIDE = 1280
    }
}
