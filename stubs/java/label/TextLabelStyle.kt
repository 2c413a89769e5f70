// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the label styles of the K-line indicators, each with the
// series it computes from the entities (close prices, highs, lows, volumes).
package label

import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/** Labels of MA, EMA (5, 10, 20, 30, 60, 120), BOLL (20, 2), MACD (12, 26, 9), KDJ (9, 3, 3), RSI (6, 12, 24) or VOL. */
open class TextLabelStyle(
        textSize: Float,
        textColor: Int,
        textColorPerLine: List<Int>,
        formatter: (Int, Double?) -> String,
        paddingStart: Float,
        private val compute: (List<KEntity>) -> List<DoubleArray>
) : LabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart) {

    override fun series(entities: List<KEntity>): List<DoubleArray> = compute(entities)

    class MA(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> AVERAGES.map { n -> ma(closes(e), n) } })

    class EMA(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> AVERAGES.map { n -> ema(closes(e), n) } })

    class BOLL(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> boll(closes(e)) })

    class MACD(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> macd(closes(e)) })

    class KDJ(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> kdj(e) })

    class RSI(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> listOf(6, 12, 24).map { n -> rsi(closes(e), n) } })

    class VOL(textSize: Float, textColor: Int, textColorPerLine: List<Int>, formatter: (Int, Double?) -> String, paddingStart: Float = 0f) :
            TextLabelStyle(textSize, textColor, textColorPerLine, formatter, paddingStart, { e -> listOf(DoubleArray(e.size) { if (e[it].containFlag(KEntity.FLAG_EMPTY)) Double.NaN else e[it].volume }) })

    /** Each series holds NaN where an entity is empty or too few entities precede it. */
    companion object {
        private val AVERAGES = listOf(5, 10, 20, 30, 60, 120)

        private fun closes(e: List<KEntity>) = DoubleArray(e.size) { if (e[it].containFlag(KEntity.FLAG_EMPTY)) Double.NaN else e[it].closePrice }

        private fun ma(x: DoubleArray, n: Int): DoubleArray {
            val out = DoubleArray(x.size) { Double.NaN }
            var sum = 0.0
            val window = ArrayDeque<Double>()
            x.forEachIndexed { i, v ->
                if (v.isNaN()) return@forEachIndexed
                window.addLast(v)
                sum += v
                if (window.size > n) sum -= window.removeFirst()
                if (window.size == n) out[i] = sum / n
            }
            return out
        }

        private fun ema(x: DoubleArray, n: Int): DoubleArray {
            val out = DoubleArray(x.size) { Double.NaN }
            var last = Double.NaN
            x.forEachIndexed { i, v ->
                if (v.isNaN()) return@forEachIndexed
                last = if (last.isNaN()) v else (2 * v + (n - 1) * last) / (n + 1)
                out[i] = last
            }
            return out
        }

        private fun boll(x: DoubleArray): List<DoubleArray> {
            val mid = ma(x, 20)
            val upper = DoubleArray(x.size) { Double.NaN }
            val lower = DoubleArray(x.size) { Double.NaN }
            val valid = x.indices.filter { !x[it].isNaN() }
            valid.forEachIndexed { k, i ->
                if (k < 19) return@forEachIndexed
                val window = valid.subList(k - 19, k + 1).map { x[it] }
                val sd = sqrt(window.sumOf { (it - mid[i]) * (it - mid[i]) } / 20)
                upper[i] = mid[i] + 2 * sd
                lower[i] = mid[i] - 2 * sd
            }
            return listOf(mid, upper, lower)
        }

        private fun macd(x: DoubleArray): List<DoubleArray> {
            val fast = ema(x, 12)
            val slow = ema(x, 26)
            val dif = DoubleArray(x.size) { fast[it] - slow[it] }
            val dea = ema(dif, 9)
            return listOf(dif, dea, DoubleArray(x.size) { 2 * (dif[it] - dea[it]) })
        }

        private fun kdj(e: List<KEntity>): List<DoubleArray> {
            val k = DoubleArray(e.size) { Double.NaN }
            val d = DoubleArray(e.size) { Double.NaN }
            val j = DoubleArray(e.size) { Double.NaN }
            val valid = e.indices.filter { !e[it].containFlag(KEntity.FLAG_EMPTY) }
            var lastK = 50.0
            var lastD = 50.0
            valid.forEachIndexed { n, i ->
                var high = -Double.MAX_VALUE
                var low = Double.MAX_VALUE
                for (w in valid.subList(max(0, n - 8), n + 1)) {
                    high = max(high, e[w].highPrice)
                    low = min(low, e[w].lowPrice)
                }
                val rsv = if (high > low) (e[i].closePrice - low) / (high - low) * 100 else 50.0
                lastK = (2 * lastK + rsv) / 3
                lastD = (2 * lastD + lastK) / 3
                k[i] = lastK
                d[i] = lastD
                j[i] = 3 * lastK - 2 * lastD
            }
            return listOf(k, d, j)
        }

        private fun rsi(x: DoubleArray, n: Int): DoubleArray {
            val out = DoubleArray(x.size) { Double.NaN }
            var prev = Double.NaN
            var up = 0.0
            var down = 0.0
            var count = 0
            x.forEachIndexed { i, v ->
                if (v.isNaN()) return@forEachIndexed
                if (!prev.isNaN()) {
                    val change = v - prev
                    up = (up * (n - 1) + max(change, 0.0)) / n
                    down = (down * (n - 1) + max(-change, 0.0)) / n
                    if (++count >= n) out[i] = if (up + down > 0) up / (up + down) * 100 else 50.0
                }
                prev = v
            }
            return out
        }
    }
}
