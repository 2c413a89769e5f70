/*
 * Supplies lazily created New York and Shanghai zones and reports whether New York currently
 * observes daylight saving time.
 */
package utils

import android.os.Build
import java.time.Instant
import java.util.Date
import java.util.TimeZone

val EastUsTimeZone: TimeZone by lazy {
    TimeZone.getTimeZone("America/New_York")
}
val ChinaTimeZone: TimeZone by lazy {
    TimeZone.getTimeZone("Asia/Shanghai")
}

/**
 * 判断美国时间是否是夏令时
 */
val isDaylightSavingTime: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On API 26 and above, java.time rules decide, and missing rules fall back to true.
        EastUsTimeZone.toZoneId()?.rules?.isDaylightSavings(Instant.now()) ?: true
    } else {
        if (EastUsTimeZone.useDaylightTime())
            EastUsTimeZone.inDaylightTime(Date())
        else false
    }
