package common

import android.graphics.BitmapFactory
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Re-encodes an image file as a JPEG of lower quality (the KYC address proof before it is sent). */
object ImageCompressor {
    class Compressed(val file: File)

    @JvmStatic
    fun compress(file: File): Compressed {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return Compressed(file)
        val out = File(file.parentFile, file.nameWithoutExtension + "_compressed.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return Compressed(out)
    }
}
