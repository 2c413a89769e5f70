// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: font loading, dp to px and the number formats of the axis
// labels.
package com.github.solnera.util

import android.content.Context
import android.graphics.Typeface
import java.math.BigDecimal
import java.math.RoundingMode

/** Loads a typeface from the app's assets once; null when the asset is missing. */
object FontLoader {
    private val cache = HashMap<String, Typeface?>()

    @JvmStatic
    fun loadFont(context: Context, path: String): Typeface? = synchronized(cache) {
        cache.getOrPut(path) {
            try {
                Typeface.createFromAsset(context.applicationContext.assets, path)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}

/** Dimension helper: `DensityUtil.dp2px(context, dp)` gives whole pixels. */
class DensityUtil {
    companion object {
        fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

/** Number formats of the chart labels, half up; "--" for a value that is not finite. */
class NumberFormatUtil {
    companion object {
        /** [value] with [precision] decimals. */
        fun format(value: Double, precision: Int): String {
            if (value.isNaN() || value.isInfinite()) return "--"
            return BigDecimal(value).setScale(precision.coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString()
        }

        /** Two decimals. */
        fun formatTwoDecimals(value: Double): String = format(value, 2)

        /** A percentage with two decimals. */
        fun formatPercent(value: Double): String = formatTwoDecimals(value) + "%"
    }
}
