// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. The K-line periods by the chart type the screens pass ("K" + type), with the period
// the quote server takes.
package kline

enum class KLinePeriod(private val period: String) {
    K1("day"),
    K7("week"),
    K30("month"),
    K365("year"),
    K10("1min"),
    K11("5min"),
    K12("15min"),
    K13("30min"),
    K14("60min");

    fun value(): String = period
}
