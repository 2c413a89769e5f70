/*
 * Gathers file helpers for media uploads and downloads. They build per-user cache paths and
 * app-specific directory paths, copy content Uris into local files, count and wrap media as
 * multipart request bodies, and enqueue or query DownloadManager downloads. On Android 10 and
 * later, buildUploadParts and copyUriToPicturesDir pass data through copyUriToFile and copyStream.
 * getFileFromUri copies a content Uri into the external cache through FileUtils.copy or
 * copyStream. The object holds no mutable state; the user id is read from UserCache on every path
 * call, so paths follow whichever user is current at call time.
 */
package utils

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils

import app.MyApplication
import app.UserCache

import bean.LocalMedia

import com.meldatro.R

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okio.Buffer
import okio.BufferedSink
import okio.source

object MediaFiles {
    /**
     * Uses the external cache when external storage is mounted or not removable, and the internal
     * cache otherwise; e.g. fileName "a" and user id 7 give <cache>/user7/zips/a.zip; no directory
     * is created here.
     */
    fun getZipPath(fileName: String?): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            (MyApplication.getContext().externalCacheDir?.path
                + "/user" + UserCache.getUserId() + "/zips/" + fileName + ".zip")
        } else {
            (MyApplication.getContext().cacheDir.path + "/user" + UserCache.getUserId()
                + "/zips/" + fileName + ".zip")
        }
    }

    /**
     * Makes the same storage choice as getZipPath but returns only <cache>/user<id>, with no
     * trailing slash.
     */
    fun getUserCacheDir(): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            (MyApplication.getContext().externalCacheDir?.path
                + "/user" + UserCache.getUserId())
        } else {
            (MyApplication.getContext().cacheDir.path
                + "/user" + UserCache.getUserId())
        }
    }

    /**
     * A null or empty list gives 0, and null elements or elements without a uri are skipped; e.g.
     * [media with uri, null, media without uri] counts 1.
     */
    fun countMediaWithUri(mediaList: List<LocalMedia?>?): Int {
        var count = 0
        if (mediaList != null && !mediaList.isEmpty()) {
            for (media in mediaList) {
                media?.uri?.let {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Each key closes the quoted field name and appends a filename attribute, so a key wrapped in
     * name="..." yields name="files[]"; filename="x". Because the map is keyed by name, a later
     * file with the same name replaces the earlier body but keeps its original position.
     */
    fun buildUploadParts(context: Context,
                         data: MutableList<LocalMedia>): LinkedHashMap<String, RequestBody> {
        val partMap = linkedMapOf<String, RequestBody>()
        val size = data.size
        for (i in 0 until size) {
            val uri = data[i].uri
            // Items with a null uri are skipped entirely, even when they carry a path.
            uri?.run {
                val file: File?
                if (isAndroid10OrAbove()) {
                    file = File(createTempJpegPath(context, i))
                    copyUriToFile(context, this, file)
                } else {
                    val path = data[i].path
                    file = if (path != null) File(path) else null
                }
                file?.run {
                    // Names with a character in U+4E00..U+9FA5 are URL-encoded as UTF-8 before
                    // use; URLEncoder also turns spaces into '+', while other names go in
                    // unchanged.
                    if (containsChinese(this.name)) {
                        try {
                            val key = URLEncoder.encode(name, "UTF-8")
                            // Every part gets the same text/x-markdown media type whatever the
                            // file holds.
                            val requestBody = this.asRequestBody(
                                "text/x-markdown; charset=utf-8".toMediaTypeOrNull())
                            partMap["files[]\"; filename=\"" + key] = requestBody
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    } else {
                        val requestBody = this.asRequestBody(
                            "text/x-markdown; charset=utf-8".toMediaTypeOrNull())
                        partMap["files[]\"; filename=\"" + name] = requestBody
                    }
                }
            }
        }
        return partMap
    }

    /**
     * Returns the id from DownloadManager.enqueue, or -1 when manager is null, url is null or
     * empty, or any exception is raised while the request is built or enqueued.
     */
    fun enqueueDownload(context: Context?, manager: DownloadManager?, url: String?, name: String?): Long {
        if (manager == null || TextUtils.isEmpty(url)) {
            return -1L
        }
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            // Saves to the public Downloads directory under the given name; title and description
            // come from string resources, and a constant header is added to the request.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            request.setTitle(
                CommonUtils.getString(
                    context,
                    R.string.f0))
            request.setDescription(
                CommonUtils.getString(
                    context,
                    R.string.zt))
            request.addRequestHeader("token", "apk")
            // The system notification appears only once the download has completed.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
            return manager.enqueue(request)
        } catch (e: Exception) {
        }
        return -1L
    }

    /**
     * 文件是否存在
     */
    fun fileExists(file: File?): Boolean {
        if (file == null) {
            return false
        }
        try {
            if (!file.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 获取Downloads目录
     */
    fun getDownloadsDir(context: Context?): String {
        // Returns the app-specific external Downloads directory, or "" when context is null or the
        // directory is unavailable; getDownloadsPath returns the same value.
        return if (context != null) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            dir?.path ?: ""
        } else ""
    }

    /**
     * 获取已下载的字节数
     */
    fun getDownloadedBytes(downloadManager: DownloadManager,
                           downloadId: Long): Long {
        // Reads the first row for the id; use closes the cursor even on the early return, and -1
        // means no cursor or no row.
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val c = downloadManager.query(query)
        if (c != null) {
            c.use {
                if (it.moveToFirst()) {
                    // "bytes_so_far" is the literal value of
                    // DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR.
                    return it.getLong(it.getColumnIndex("bytes_so_far"))
                }
            }
        }
        return -1L
    }

    /**
     * 获取状态码
     */
    fun getDownloadStatus(downloadManager: DownloadManager,
                          downloadId: Long): Int {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val c = downloadManager.query(query)
        if (c != null) {
            c.use {
                if (it.moveToFirst()) {
                    // Unlike the size getters, this uses getColumnIndexOrThrow, so a missing
                    // column throws instead of reading index -1; the fallback -1 is outside the
                    // STATUS_* values.
                    return it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                }
            }
        }
        return -1
    }

    /**
     * 获取ID的文件总大小
     */
    fun getDownloadTotalSize(downloadManager: DownloadManager,
                             downloadId: Long): Long {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val c = downloadManager.query(query)
        if (c != null) {
            c.use {
                if (it.moveToFirst()) {
                    // "total_size" is the literal value of
                    // DownloadManager.COLUMN_TOTAL_SIZE_BYTES; -1 is also returned when no row
                    // matches.
                    return it.getLong(it.getColumnIndex("total_size"))
                }
            }
        }
        return -1L
    }


    /**
     * 获取 路径的名称
     * path ：/sdcard/a/b.jpg 返回值 ：b.jpg
     */
    fun getFileNameFromPath(path: String?): String? {
        if (path == null) {
            return null
        }
        // A trailing slash gives "" (e.g. "/a/" gives ""), and a path with no slash gives null
        // rather than the whole string.
        val start = path.lastIndexOf("/")
        val length = path.length
        return if (start != -1) {
            path.substring(start + 1, length)
        } else {
            null
        }
    }

    /**
     * 创建图片路径
     */
    fun createPicturePath(context: Context?): String {
        // The name comes from the current millis, so two calls in the same millisecond get the
        // same path; the file itself is not created, and a null context gives "".
        return context?.let {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            dir?.path + "/" + (System.currentTimeMillis()) + ".png"
        } ?: ""
    }

    /**
     * Works like createPicturePath, using the Movies directory and a .mp4 suffix.
     */
    fun createVideoPath(context: Context?): String {
        return context?.let {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            dir?.path + "/" + (System.currentTimeMillis()) + ".mp4"
        } ?: ""
    }

    /**
     * Returns the text after the last dot; with no dot, or a dot as the final character, the input
     * comes back unchanged, e.g. "a.tar.gz" gives "gz", "readme" gives "readme" and "a." gives
     * "a.".
     */
    fun getFileExtension(path: String?): String? {
        var extension = path
        if (path != null && path.isNotEmpty()) {
            val dot: Int = path.lastIndexOf('.')
            if (dot > -1 && dot < path.length - 1) {
                extension = path.substring(dot + 1)
            }
        }
        return extension
    }

    /**
     * Returns "" when context is null or the Documents directory is unavailable.
     */
    fun getDocumentsDir(context: Context?): String {
        return if (context != null) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            dir?.path ?: ""
        } else ""
    }

    fun getDownloadsPath(context: Context?): String {
        return if (context != null) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            dir?.path ?: ""
        } else ""
    }

    private fun createTempJpegPath(context: Context, index: Int): String {
        val dir = context.externalCacheDir
        // The index is appended directly after the millis, e.g. millis 1000 and index 3 give
        // 10003.jpg, which keeps names within one upload pass apart.
        return dir?.path + "/" + System.currentTimeMillis() + index + ".jpg"
    }

    /**
     * A null uri does nothing; every failure, including a failure to open the output, is caught
     * and only printed, so callers get no signal.
     */
    private fun copyUriToFile(context: Context, sourceUri: Uri?, destFile: File) {
        if (sourceUri != null) {
            try {
                val inputStream = context.contentResolver.openInputStream(sourceUri)
                val fileOutputStream = try {
                    FileOutputStream(destFile)
                } catch (e: Exception) {
                    // Closes the already opened input before rethrowing, so it does not stay open
                    // when the output cannot be created.
                    inputStream?.close()
                    throw e
                }

                // copyStream closes both streams in its finally, so the close() calls below act on
                // streams that are already closed.
                copyStream(inputStream, fileOutputStream)

                inputStream?.close()
                fileOutputStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getFileNameFromUri(uri: Uri?): String {
        return if (uri == null) {
            ""
        } else uri.path?.substring(uri.path!!.lastIndexOf('/') + 1) ?: ""
    }

    /**
     * Queries the images table for a row whose DATA equals the absolute path and builds a content
     * Uri from its id. When no row matches and the file exists, it inserts a new row; otherwise it
     * returns null, including when the _ID column index is negative.
     */
    private fun getOrInsertMediaUri(context: Context, file: File): Uri? {
        val URI_ARRAY = arrayOf(MediaStore.Files.FileColumns._ID)
        val SELECTION =
            MediaStore.Files.FileColumns.DATA + "=? "
        val SELECTION_ARRAY = arrayOf(file.absolutePath)

        val projection: Array<String>? = URI_ARRAY
        val selection = SELECTION
        val selectionArgs: Array<String>? = SELECTION_ARRAY

        var cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        if (cursor != null && cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            if (idIndex >= 0) {
                val mediaId = cursor.getInt(idIndex)
                return Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"),
                    mediaId.toString() + ""
                )
            }
        } else if (file.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values)
        }
        return null
    }

    /**
     * VERSION_CODES.Q is API level 29.
     */
    private fun isAndroid10OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Copies through buffered wrappers in 2 KB chunks and returns the total byte count. Closing
     * the wrappers in finally also closes the caller's streams; an output close failure is
     * ignored, and an input close failure is printed.
     */
    private fun copyStream(input: InputStream?, output: OutputStream): Int {
        val buffer = ByteArray(1024 * 2)

        val inputStream = BufferedInputStream(input, buffer.size)
        val outputStream = BufferedOutputStream(output, buffer.size)
        var count = 0
        var n = 0
        try {
            // read returns the chunk size n, or -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer, 0, buffer.size).also { n = it } != -1) {
                outputStream.write(buffer, 0, n)
                count += n
            }
            outputStream.flush()
        } finally {
            try {
                outputStream.close()
            } catch (ignored: IOException) {
            }
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return count
    }

    /**
     * A file Uri maps straight to a File without copying, a content Uri is copied into the
     * external cache, and any other or null scheme gives null.
     */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        var fileFromUri: File? = null
        if (uri.scheme.equals("file")) {
            fileFromUri = uri.path?.let {
                File(it)
            }
        } else if (uri.scheme.equals("content")) {
            val resolver: ContentResolver = context.contentResolver
            // 把文件保存到沙盒
            resolver.query(uri, null, null, null, null).use { cursor ->
                cursor?.run {
                    if (moveToFirst()) {
                        val displayName =
                            getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (displayName >= 0) {
                            // substringAfterLast strips any directory part from the display name;
                            // a cursor without the DISPLAY_NAME column gives null.
                            val fileName: String? = getString(displayName)?.substringAfterLast('/')
                            try {
                                val inputStream: InputStream? = resolver.openInputStream(uri)
                                // The prefix (random + 1) * 1000 is rounded into 1000..2000; e.g.
                                // 0.2345 gives 1234.5, rounded to 1235, so "photo.jpg" becomes
                                // "1235photo.jpg".
                                val file: File =
                                    File(context.externalCacheDir?.absolutePath,
                                        ((Math.random() + 1) * 1000).roundToInt()
                                            .toString() + fileName)
                                val fos = FileOutputStream(file)
                                if (inputStream == null) {
                                    fos.close()
                                    file.delete()
                                    // This return exits getFileFromUri from inside the inline
                                    // lambdas; use still closes the cursor, and the empty file is
                                    // deleted first.
                                    return null
                                }
                                if (Build.VERSION.SDK_INT
                                    >= Build.VERSION_CODES.Q
                                ) {
                                    // 高版本用系统拷贝
                                    fos.use { inputStream.use { FileUtils.copy(inputStream, fos) } }
                                } else {
                                    copyStream(inputStream, fos)
                                }

                                try {
                                    fos.close()
                                    inputStream.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                // Set only when the copy finished without an IOException;
                                // otherwise the result stays null.
                                fileFromUri = file
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        return fileFromUri
    }

    /**
     * 复制图片到Picture目录
     */
    fun copyUriToPicturesDir(context: Context, sourceUri: Uri?): String? {
        // An empty name derived from the Uri returns null without copying; an existing file with
        // the same name is overwritten.
        var path: String? = null
        val fileName = getFileNameFromUri(sourceUri)
        if (!TextUtils.isEmpty(fileName)) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val destFile = File(dir?.path + "/" + fileName)
            copyUriToFile(context, sourceUri, destFile)
            path = destFile.absolutePath
        }

        return path
    }

    private fun isChineseChar(ch: Char): Boolean {
        // The range runs from U+4E00 through U+9FA5 of the CJK Unified Ideographs; full-width
        // punctuation and other CJK blocks fall outside it.
        return '\u4e00' <= ch && ch < '\u9fa6'
    }

    private fun containsChinese(text: String?): Boolean {
        // A null text gives false, and one matching character is enough for true.
        return null != text && text.toCharArray().any { isChineseChar(it) }
    }

    /**
     * 创建RequestBody
     */
    fun File.createRequestBody(
        mediaType: MediaType? = null,
        listener: MediaFiles.ProgressListener?): RequestBody {
        // The body streams the file instead of loading it, and each writeTo call opens a new
        // source and counts progress from zero.
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return mediaType
            }

            override fun contentLength(): Long {
                // Reads the file length at call time, so the declared length matches the file as
                // it is when OkHttp asks.
                return this@createRequestBody.length()
            }

            override fun writeTo(sink: BufferedSink) {
                // use closes the file source whether the loop ends normally or by a rethrown
                // exception.
                this@createRequestBody.source().use { source ->
                    var total = 0L
                    var read = 0L
                    val buffer = Buffer()
                    do {
                        try {
                            // The first pass has read == 0 and only reads; each later pass writes
                            // the previous chunk and then reads the next. A 5000-byte file reads
                            // 2048, 2048 and 904 bytes, reporting 2048/5000, 4096/5000 and
                            // 5000/5000 before -1 ends the loop.
                            if (read != 0L) {
                                total += read
                                sink.write(buffer, read)
                                listener?.onProgress(total, this@createRequestBody.length())
                            }
                            read = source.read(buffer, 2048L)
                        } catch (e: Exception) {
                            // Logs a fixed fallback text when the exception has no message, then
                            // rethrows so the request fails.
                            LogUtils.log(e.message ?: "文件上传失败")
                            throw e
                        }
                    } while (read != -1L)
                }
            }
        }
    }

    /**
     * Receives the bytes written so far and the file length after each chunk of an upload.
     */
    interface ProgressListener {
        fun onProgress(current: Long, total: Long)
    }
}
