/*
 * Formats epoch milliseconds into pattern strings, parses strings back to milliseconds, and
 * compares instants by calendar day. Formatting and parsing build a fresh SimpleDateFormat on each
 * call, in the default zone unless a method fixes Shanghai or New York. Only isToday reuses the
 * per-thread formatter from getDateFormat.
 */
package utils

import android.content.Context
import com.meldatro.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    const val FORMAT_MONTH = "MM"
    const val FORMAT_MONTH_DAY = "MM/dd"
    const val FORMAT_MONTH_DAY_TIME_SEC = "MM-dd HH:mm:ss"
    const val FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm"
    const val FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm"
    const val FORMAT_TIME_SEC = "HH:mm:ss"
    const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_DATE_TIME_SEC = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_TIME = "HH:mm"
    const val FORMAT_DATE_TIME_SEC_2 = "yyyy-MM-dd HH:mm:ss"

    /**
     * Holds one yyyy-MM-dd formatter per thread, created on first use by getDateFormat, because
     * SimpleDateFormat keeps mutable state and cannot be shared across threads.
     */
    private val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = ThreadLocal()
    private fun toMillis(date: Date): Long {
        return date.time
    }

    /**
     * A null date yields an empty string; a null or invalid pattern still makes the
     * SimpleDateFormat constructor throw.
     */
    private fun formatDate(date: Date?, format: String?): String {
        val sdf: DateFormat = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return date?.let {
            sdf.format(date)
        } ?: ""
    }

    private fun getDateFormat(): SimpleDateFormat? {
        if (DATE_FORMAT.get() == null) {
            DATE_FORMAT.set(
                SimpleDateFormat(
                    FORMAT_DATE,
                    Locale.getDefault()
                )
            )
        }
        return DATE_FORMAT.get()
    }

    /**
     * Returns 0L when time is null or fails to parse, so a failure looks the same as the epoch
     * itself; without a locale the default locale is used.
     */
    fun parseToMillis(time: String?, format: String?, locale: Locale? = null): Long {
        val date = parseDate(time, format, locale)
        return date?.let {
            toMillis(it)
        } ?: 0L
    }

    private fun parseDate(time: String?, format: String?, locale: Locale?): Date? {
        val sdf: DateFormat = locale?.let {
            SimpleDateFormat(format, locale)
        } ?: SimpleDateFormat(format, Locale.getDefault())
        if (time != null) {
            try {
                return sdf.parse(time)
            } catch (ignored: ParseException) {
            }
        }
        return null
    }

    /**
     * Drops the sub-second part, truncating toward zero, e.g. 1,234,567 ms becomes 1,234,000.
     */
    fun getCalendar(milliseconds: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = 1000 * (milliseconds / 1000)
        return calendar
    }

    /**
     * Whole days of start minus end, truncated toward zero: start 172,800,000 and end 0 give 2,
     * swapped they give -2, and 86,399,999 ms gives 0.
     */
    fun daysBetween(start: Long, end: Long): Long {
        return (start - end) / (1000 * 60 * 60 * 24)
    }

    /**
     * The weekday is read in the default time zone, so one instant can map to different days on
     * devices in different zones.
     */
    fun getWeekdayName(context: Context?, timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeMillis)
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        return when (dayOfWeek) {
            Calendar.SUNDAY -> CommonUtils.getString(context, R.string.Js)
            Calendar.MONDAY -> CommonUtils.getString(context, R.string.Ns)
            Calendar.TUESDAY -> CommonUtils.getString(context, R.string.Hs)
            Calendar.WEDNESDAY -> CommonUtils.getString(context, R.string.Ks)
            Calendar.THURSDAY -> CommonUtils.getString(context, R.string.Ls)
            Calendar.FRIDAY -> CommonUtils.getString(context, R.string.Ms)
            Calendar.SATURDAY -> CommonUtils.getString(context, R.string.Is)
            else -> ""
        }
    }

    private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    /**
     * A gap of a full day or more returns false at once; otherwise both instants are mapped to
     * local day indexes and compared.
     */
    fun isSameDayInZone(time1: Long, time2: Long, timeZone: TimeZone): Boolean {
        val delta = time1 - time2
        //超过一天
        if (delta >= ONE_DAY_MILLIS || delta <= -ONE_DAY_MILLIS) {
            return false
        }
        return getDayNumber(time1, timeZone) == getDayNumber(time2, timeZone)
    }

    /**
     * Shifts by the zone's offset at that instant, DST included, then divides by a day: offset
     * 28,800,000 and time 57,600,000 give day 1.
     */
    private fun getDayNumber(time: Long, timeZone: TimeZone): Long {
        return (time + timeZone.getOffset(time)) / ONE_DAY_MILLIS
    }

    /**
     * Null on either side counts as different; each calendar keeps its own zone when its fields
     * are read.
     */
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        return if (cal1 != null && cal2 != null) {
            cal1[Calendar.ERA] == cal2[Calendar.ERA]
                    && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        } else {
            false
        }
    }

    /**
     * Null or unparsable input returns false; otherwise the parsed date's year and day of year are
     * compared with now in the default zone.
     */
    fun isToday(dateStr: String?): Boolean {
        dateStr?.let {
            val todayCal = Calendar.getInstance()
            val currentTime = System.currentTimeMillis()
            todayCal.time = Date(currentTime)
            val otherCal = Calendar.getInstance()

            val dateFormat = getDateFormat()
            val date: Date? = try {
                dateFormat?.parse(dateStr)
            } catch (ignored: ParseException) {
                return false
            }
            date?.let {
                otherCal.time = date
            }
            return otherCal[Calendar.YEAR] == todayCal[Calendar.YEAR] &&
                    0 == otherCal[Calendar.DAY_OF_YEAR] - todayCal[Calendar.DAY_OF_YEAR]
        }
        return false
    }

    fun format(timeStamp: Long, format: String?): String {
        return formatDate(Date(timeStamp), format)
    }

    /**
     * The zone and Locale.CHINA are fixed, so the output does not depend on device settings.
     */
    fun formatShanghai(timeStamp: Long, format: String?): String {
        val date = Date(timeStamp)
        val sdf: DateFormat = SimpleDateFormat(format, Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdf.format(date)
    }

    /**
     * The New York zone follows US daylight saving, so the offset from UTC changes during the
     * year.
     */
    fun formatNewYork(timeStamp: Long, format: String?): String {
        val date = Date(timeStamp)
        val sdf: DateFormat = SimpleDateFormat(format, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("America/New_York")
        return sdf.format(date)
    }

    fun formatDefault(timeStamp: Long, format: String?): String {
        return DateUtil.format(timeStamp, format)
    }

    fun formatShanghaiAlias(timeStamp: Long, format: String?): String {
        return formatShanghai(timeStamp, format)
    }
}
