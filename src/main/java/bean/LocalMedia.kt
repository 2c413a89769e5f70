package bean

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

/**
 * An image from the device's media store: its id, content uri and file path. num is its place
 * among the picked images (0 when not picked).
 */
class LocalMedia(val id: Int, val uri: Uri?, val path: String?) : Parcelable {
    var num: Int = 0
    var isChecked: Boolean = false

    /** The media store's small thumbnail, or null when it has none. */
    @Suppress("DEPRECATION")
    fun getThumbBitmap(context: Context): Bitmap? = MediaStore.Images.Thumbnails.getThumbnail(
        context.contentResolver, id.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeInt(num)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocalMedia> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel): LocalMedia =
            LocalMedia(source.readInt(), source.readParcelable(Uri::class.java.classLoader), source.readString()).apply {
                num = source.readInt()
                isChecked = source.readInt() == 1
            }

        override fun newArray(size: Int): Array<LocalMedia?> = arrayOfNulls(size)
    }
}
