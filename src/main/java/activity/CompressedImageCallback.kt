/*
 * Adds the file's Uri to the list, passes the list to the pending chooser callback, then clears
 * it.
 */
package activity

import android.net.Uri
import java.io.File

fun compressedImageCallback(list: MutableList<Uri>, file: File, activity: WebViewActivity) {
    val uri = Uri.fromFile(file)
    list.add(uri)
    activity.filePathCallback?.onReceiveValue(list.toTypedArray())
    activity.filePathCallback = null
}
