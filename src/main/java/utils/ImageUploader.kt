package utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import bean.HttpResult

/**
 * Saves the picture an H5 page hands over (JsBridge.savePicture) into the phone's picture album.
 * The answer uses the server envelope's codes, so the callers' result handling applies: 1 = saved.
 */
object ImageUploader {
    fun upload(bitmap: Bitmap, context: Context?, fileName: String, headers: Map<String, String?>?, quality: Int): HttpResult<Any> {
        val resolver = context?.contentResolver ?: return HttpResult(6, null)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return HttpResult(6, null)
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, quality, it) } ?: false
        return if (saved) HttpResult(1, null) else HttpResult(6, null)
    }
}
