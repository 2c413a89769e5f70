/*
 * Every public method funnels into write with one of four priorities: DEBUG, INFO, WARN or ERROR.
 * The many methods differ only in name. With logging off in EnvConfig, nothing is written
 * anywhere. Logcat gets the line at once on the caller's thread, while the file append is queued
 * on a single background thread.
 */
package utils

import android.util.Log
import app.MyApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The app's log. Each line goes to logcat and is appended, off the calling thread, to one file a
 * day under the external files folder "XLog", which LogActivity lists and uploads. A call with one
 * argument logs it under the default tag; with two, the first is the tag.
 */
object LogUtils {
    /**
     * Tag used when a call gives no tag or a null one.
     */
    private const val TAG = "LogUtils"
    /**
     * One thread, so appends run one at a time in the order they were queued and lines never
     * interleave.
     */
    private val writer = Executors.newSingleThreadExecutor()

    private fun write(priority: Int, tag: Any?, msg: Any?) {
        if (!EnvConfig.isLoggingEnabled()) return
        val t = tag?.toString() ?: TAG
        // A null message prints as "null".
        val text = msg.toString()
        Log.println(priority, t, text)
        // Without an external files folder, or if reading it throws, the line reaches logcat only.
        val dir = runCatching { MyApplication.appContext.getExternalFilesDir("XLog") }.getOrNull() ?: return
        // One timestamp serves both the time in the line and the file name, so a line logged just
        // before midnight lands in that day's file.
        val now = Date()
        // The level letter is taken from VDIWE at the priority minus VERBOSE: DEBUG (3) minus
        // VERBOSE (2) gives index 1, 'D'. A line reads like 09:15:02.007 D/LogUtils: text.
        val line = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + "VDIWE"[priority - Log.VERBOSE] + "/" + t + ": " + text + "\n"
        writer.execute {
            // Files are named yyyyMMdd.xlog; a failed append is dropped without notice.
            runCatching { File(dir, SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog").appendText(line) }
        }
    }

    /**
     * Debug level: each of these names writes at DEBUG.
     */
    @JvmStatic fun d(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun debug(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun debug(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun debugTag(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun debugTagged(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun debugWithTag(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    /**
     * h logs at DEBUG under the default tag.
     */
    @JvmStatic fun h(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun log(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun log(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun logD(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun logDebug(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun logTag(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun logTagged(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun logWithTag(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun print(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun printDebug(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun printTagged(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun printWithTag(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun show(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun tagged(tag: Any?, msg: Any?) = write(Log.DEBUG, tag, msg)

    /**
     * INFO level; the one-argument forms use the default tag.
     */
    @JvmStatic fun i(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun i(tag: Any?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun info(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun info(tag: Any?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun infoTag(tag: Any?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun infoWithTag(tag: Any?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logInfo(msg: Any?) = write(Log.INFO, null, msg)

    /**
     * WARN level; the two-argument forms take the tag first.
     */
    @JvmStatic fun w(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun w(tag: Any?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun warn(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun warn(tag: Any?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun warning(msg: Any?) = write(Log.WARN, null, msg)
    /**
     * j logs at WARN under the default tag.
     */
    @JvmStatic fun j(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logW(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logWarn(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logWarn(tag: Any?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun logWarning(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logWarning(tag: Any?, msg: Any?) = write(Log.WARN, tag, msg)

    /**
     * ERROR level.
     */
    @JvmStatic fun e(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun e(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun eTag(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun err(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun error(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun error(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun errorWithTag(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    /**
     * k takes a tag and logs at ERROR.
     */
    @JvmStatic fun k(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logE(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logError(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun logError(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun printError(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun tagError(tag: Any?, msg: Any?) = write(Log.ERROR, tag, msg)
}

/** AppLog is the same log under the other name that some screens use. */
typealias AppLog = LogUtils
