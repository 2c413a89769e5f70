/*
 * Collects helpers shared by the trading screens. It covers DecimalFormat and BigDecimal number
 * formatting, labels looked up by LanguageConfig's language in string resources or in AppConfig's
 * enum configuration, Glide image loading, login and account checks against UserCache, and
 * tick-size arithmetic for price steppers. Every DecimalFormat is built with English symbols, so
 * output always uses '.' and ',' whatever the device locale. The abbreviating formatters pick a
 * divisor by language and magnitude, then call formatInteger when the quotient is whole and
 * formatPrice otherwise. getTickSize picks a band table by market, security type and direction,
 * and isPriceBeyondTicks walks that table step by step.
 */
package utils

import activity.CustomizedMQConversationActivity
import activity.LoginActivity
import activity.MainActivity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.MyApplication
import app.AppConfig
import app.LanguageConfig
import app.UserCache

import bean.ConfigItemBean
import bean.ExpireTypeBean
import bean.Trans

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.meiqia.meiqiasdk.imageloader.MQImage
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.meldatro.R

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

import me.jessyan.autosize.utils.ScreenUtils

import popWindow.DefPopWindow

import skin.support.content.res.SkinCompatResources

object CommonUtils {
    // Callers reach the members through CommonUtils.instance as well.
    @JvmStatic
    val instance: CommonUtils get() = this


    /**
     * The array is built on first use and cached, so getCharFields returns the same array instance
     * on every call. A caller that writes into it changes what every later caller sees.
     */
    private val charFields: Lazy<Array<String>> = lazy {
        arrayOf(":char1", ":char2", ":char3")
    }

    /**
     * Cached the same way as charFields. The one-level list is a prefix of the five-level list,
     * which is a prefix of this ten-level list.
     */
    private val tenLevelFields: Lazy<Array<String>> = lazy {
        arrayOf("buy_amount1", "buy_amount2", "buy_amount3", "buy_amount4", "buy_amount5", "buy_amount6", "buy_amount7", "buy_amount8", "buy_amount9", "buy_amount10")
    }

    private val fiveLevelFields: Lazy<Array<String>> = lazy {
        arrayOf("buy_amount1", "buy_amount2", "buy_amount3", "buy_amount4", "buy_amount5")
    }

    private val oneLevelFields: Lazy<Array<String>> = lazy {
        arrayOf("buy_amount1")
    }

    /**
     * Cached once and shared like the other lazy field lists. The getters below hand out the array
     * itself, not a copy.
     */
    private val tradeFields: Lazy<Array<String>> = lazy {
        arrayOf(
            "amount", "preClose", "open", "high", "low", "match_price", "match_amount", "appendix", "buyCount", "sellCount"
        )
    }

    private val quoteFields: Lazy<Array<String>> = lazy {
        arrayOf(
            "preClose", "open", "high", "low", "latestPrice", "amount", "quantity", "count", "NAV", "k",
            "previousNAV", "totalShares", "previousVwap", "vwap"
        )
    }

    private val extraQuoteFields: Lazy<Array<String>> = lazy {
        arrayOf(
            "latestPrice", "av_price", "highest", "lowest", "OpenCloseRate", "is_buy", "LimitRate", "RaiseNum", "increase",
            "iopv", "ITEM", "turnoverRate", "cancel_amount", "delist_date", "current_price"
        )
    }

    fun getCharFields(): Array<String> = charFields.value

    fun getTenLevelFields(): Array<String> = tenLevelFields.value

    fun getFiveLevelFields(): Array<String> = fiveLevelFields.value

    fun getOneLevelFields(): Array<String> = oneLevelFields.value

    fun getTradeFields(): Array<String> = tradeFields.value

    fun getQuoteFields(): Array<String> = quoteFields.value

    fun getExtraQuoteFields(): Array<String> = extraQuoteFields.value

    /**
     * Divides by the system display density, adds 0.5 and truncates, so the result is a whole
     * number of dp returned as a Float. For example, 7 px at density 3.0 gives 2.33 + 0.5 = 2.83,
     * which becomes 2.0.
     */
    @JvmStatic
    fun pxToDp(pxValue: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt().toFloat()
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Follows the InputFilter contract: returning "" drops the inserted text and returning null
     * keeps it. Only an insertion that is exactly one space is dropped. Pasted text that contains
     * spaces, or a space arriving together with other characters, passes through.
     */
    private fun filterSpaceInput(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return if (" ".contentEquals(source)) {
            ""
        } else {
            null
        }
    }

    /**
     * Assigns a new filters array, which replaces every filter already on the EditText, including
     * any length limit set elsewhere, with this single filter.
     */
    fun disallowSpaces(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            filterSpaceInput(source, start, end, dest, dstart, dend)
        })
    }

    @JvmStatic
    fun formatNumber(value: Double): String {
        return formatWithPattern(value, ",", 3, 2)
    }

    @JvmStatic
    fun formatPrice(price: Any?): String {
        if (price == null || "" == price) return "0.00"
        // Two fixed decimals, no grouping, half-up rounding. For example, 0.125 becomes "0.13" and
        // 3.0 becomes "3.00".
        val decimalFormat = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(price.toString().toDouble())
    }

    fun formatThousands(value: Any?): String {
        val valueStr = value?.toString().orEmpty()
        if (valueStr.isBlank()) return "0.00"
        // Groups by thousands with two decimals, so 1234567.5 becomes "1,234,567.50".
        val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(valueStr.toDouble())
    }

    fun formatInteger(number: Any?): String {
        if (number == null) return "0"
        val decimalFormat = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(number.toString().toDouble())
    }

    fun formatGroupedInt(number: Any?): String {
        val valueStr = number?.toString().orEmpty()
        if (valueStr.isBlank()) return "0"
        // Grouped whole number with half-up rounding, so 1234567.5 becomes "1,234,568". Blank
        // input gives "0".
        val decimalFormat = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(valueStr.toDouble())
    }

    fun formatTwoDecimalsDown(number: Any?): String {
        if (number == null || "" == number) return "0.00"
        val decimalFormat = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        // DOWN truncates toward zero, so 1.239 becomes "1.23" and -1.239 becomes "-1.23".
        decimalFormat.roundingMode = RoundingMode.DOWN
        return decimalFormat.format(number.toString().toDouble())
    }

    fun formatThreeDecimals(number: Any?): String {
        if (number == null) return "0.000"
        val decimalFormat = DecimalFormat("#####0.000", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(number.toString().toDouble())
    }

    fun formatByPrecision(price: String, precision: Int): String {
        // Precision 2, 4, 5 or 6 picks that many decimals, and any other value falls to three.
        // Digits are truncated, so "1.23456" with precision 4 gives "1.2345".
        val pattern = when (precision) {
            2 -> "#####0.00"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = RoundingMode.DOWN
        return decimalFormat.format(price.toDouble())
    }

    /**
     * Works on the magnitude and re-adds the sign, so the minus never depends on rounding. For
     * example, 250,000,000 gives 2.5, which becomes "2.50", and -300,000,000 gives 3.0, which
     * becomes "-3".
     */
    fun formatHundredMillion(value: Double): String {
        val isNegative = value < 0
        val absValue = Math.abs(value)
        val newVal = absValue / 100_000_000
        val formatted = if (newVal % 1 == 0.0) {
            formatInteger(newVal)
        } else {
            formatPrice(newVal)
        }
        return if (isNegative) "-$formatted" else formatted
    }

    /**
     * Whole values lose their decimals and others get two: 12.0 becomes "12" and 12.5 becomes
     * "12.50".
     */
    fun formatSmart(value: Double): String {
        return if (value % 1 == 0.0) {
            formatInteger(value)
        } else {
            formatPrice(value)
        }
    }

    fun formatFloat(value: Float, precision: Int): String {
        // Only precision 1, 2, 4, 5 or 6 is honored, and anything else gives three decimals.
        // Digits are truncated toward zero.
        val pattern = when (precision) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.DOWN
        // Going through Float.toString keeps the float's shortest decimal form. Because of this,
        // 0.1f is formatted as 0.1 rather than its wider double value 0.10000000149.
        return decimalFormat.format(value.toString().toDouble())
    }

    fun formatHalfUp(value: Double, precision: Int): String {
        // The default is two decimals, so precision 2 and any unlisted value behave alike. Formats
        // the double directly with half-up rounding.
        val pattern = when (precision) {
            1 -> "#####0.0"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }

    fun formatOrDash(value: Double, precision: Int): String {
        // Exactly zero shows as "--" instead of a number. Any non-zero value is formatted like
        // formatHalfUp.
        if (value == 0.0) return "--"
        val pattern = when (precision) {
            1 -> "#####0.0"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }

    /**
     * Goes through the double's decimal string, so 0.12345 rounds to 0.1235 instead of being
     * affected by its binary expansion.
     */
    private fun round4(value: Double): Double {
        val bigDecimal = BigDecimal(value.toString())
        return bigDecimal.setScale(4, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * A zero divisor returns 0.0 instead of throwing. The dividend is taken at its exact binary
     * value, while the divisor comes from its decimal string. The quotient is rounded half up to
     * four places, so 1.0 / 3.0 gives 0.3333.
     */
    fun divideDouble(dividend: Double, divisor: Double): Double {
        if (divisor == 0.0) return 0.0
        val result = BigDecimal(dividend).divide(BigDecimal(divisor.toString()), 4, RoundingMode.HALF_UP).toDouble()
        return result
    }

    /**
     * The product of a's exact binary value and b's decimal string is turned back into a double,
     * then rounded half up to four places by round4.
     */
    fun multiplyDouble(a: Double, b: Double): Double {
        return round4(BigDecimal(a).multiply(BigDecimal(b.toString())).toDouble())
    }

    fun multiplyStrings(a: String?, b: String?): Double {
        // Both inputs must be numeric strings. Null or non-numeric text throws from the BigDecimal
        // constructor.
        return round4(BigDecimal(a).multiply(BigDecimal(b)).toDouble())
    }

    fun divideScale(a: Double, b: Double, scale: Int): Double {
        // Both operands come from decimal strings and the quotient is truncated to the given
        // scale, so 10.0 / 3.0 at scale 2 gives 3.33. A zero divisor returns 0.0.
        if (b == 0.0) return 0.0
        return BigDecimal(a.toString()).divide(BigDecimal(b.toString()), scale, RoundingMode.DOWN).toDouble()
    }

    fun subtractStrings(a: String?, b: Double): String {
        // The result keeps the larger scale of the two operands, so "1.50" minus 0.2 gives "1.30".
        // A null a throws.
        val result = BigDecimal(a).subtract(BigDecimal(b.toString()))
        return result.toString()
    }

    fun addStrings(a: String?, b: Double): String {
        // Same scale rule as subtractStrings: "1.5" plus 0.25 gives "1.75".
        val result = BigDecimal(a).add(BigDecimal(b.toString()))
        return result.toString()
    }

    fun addRounded(a: String?, b: String?): String {
        // The sum is rounded half up to a whole number, away from zero on ties. For example, "1.5"
        // plus "1.0" gives "3", and "-1.5" plus "-1.0" gives "-3".
        val result = BigDecimal(a).add(BigDecimal(b)).setScale(0, RoundingMode.HALF_UP)
        return result.toString()
    }

    fun remainderStrings(a: String?, b: String?): Double {
        // Returns only the remainder, which takes the sign of the dividend. For example, "10.03"
        // and "0.02" give 0.01, and "-10.03" and "0.02" give -0.01. getTickSize relies on this
        // remainder to detect prices that sit off the tick grid.
        val div = BigDecimal(a).divideAndRemainder(BigDecimal(b))
        return div[1].toDouble()
    }

    fun formatAbbreviated(context: Context?, vi: Any): String {
        // The argument must be a boxed Double. Any other type, such as an Int, throws
        // ClassCastException at this cast.
        var absValue = vi as Double
        var sign = ""
        if (absValue < 0) {
            absValue = Math.abs(absValue)
            sign = "-"
        }
        // English divides by a thousand, a million or a billion and appends K, M or B. For
        // example, 1,500,000 becomes "1.50M" and 2,000 becomes "2K".
        if (LanguageConfig.getLanguage() == "en") {
            if (absValue >= 1_000_000_000) {
                val formatted = absValue / 1_000_000_000
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + "B"
                } else {
                    sign + formatPrice(formatted) + "B"
                }
            } else if (absValue >= 1_000_000) {
                val formatted = absValue / 1_000_000
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + "M"
                } else {
                    sign + formatPrice(formatted) + "M"
                }
            } else if (absValue >= 1000) {
                val formatted = absValue / 1000
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + "K"
                } else {
                    sign + formatPrice(formatted) + "K"
                }
            }
        } else {
            // Other languages use steps of 10^4, 10^8 and 10^12 with the Pp, At and Zq strings as
            // suffixes. A null context leaves the suffix empty.
            if (absValue >= 1_000_000_000_000L) {
                val formatted = absValue / 1_000_000_000_000L
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + context?.getString(R.string.Zq).orEmpty()
                } else {
                    sign + formatPrice(formatted) + context?.getString(R.string.Zq).orEmpty()
                }
            } else if (absValue >= 100_000_000) {
                val formatted = absValue / 100_000_000
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + context?.getString(R.string.At).orEmpty()
                } else {
                    sign + formatPrice(formatted) + context?.getString(R.string.At).orEmpty()
                }
            } else if (absValue >= 10_000) {
                val formatted = absValue / 10_000
                return if (formatted % 1.0 == 0.0) {
                    sign + formatInteger(formatted) + context?.getString(R.string.Pp).orEmpty()
                } else {
                    sign + formatPrice(formatted) + context?.getString(R.string.Pp).orEmpty()
                }
            }
        }
        // Reached below the smallest threshold: 999 in English, 9,999 otherwise. Such values are
        // shown without a unit.
        return if (absValue % 1.0 == 0.0) {
            sign + formatInteger(absValue)
        } else {
            sign + formatPrice(absValue)
        }
    }

    /**
     * Gives the same numbers as formatAbbreviated but returns [signed number, unit] so the two can
     * be styled separately. Below the thresholds the unit is "".
     */
    fun splitAbbreviated(context: Context?, value: Double): Array<String> {
        var absValue = value
        var sign = ""
        if (absValue < 0) {
            absValue = Math.abs(absValue)
            sign = "-"
        }
        // The English branch has no thousands step, so anything under 1,000,000 is shown in full.
        // Billions carry the At string and millions the Pp string.
        if (LanguageConfig.getLanguage() == "en") {
            if (absValue >= 1_000_000_000) {
                val formatted = absValue / 1_000_000_000
                return if (formatted % 1.0 == 0.0) {
                    arrayOf(sign + formatInteger(formatted), context?.getString(R.string.At).orEmpty())
                } else {
                    arrayOf(sign + formatPrice(formatted), context?.getString(R.string.At).orEmpty())
                }
            } else if (absValue >= 1_000_000) {
                val formatted = absValue / 1_000_000
                return if (formatted % 1.0 == 0.0) {
                    arrayOf(sign + formatInteger(formatted), context?.getString(R.string.Pp).orEmpty())
                } else {
                    arrayOf(sign + formatPrice(formatted), context?.getString(R.string.Pp).orEmpty())
                }
            }
        } else {
            if (absValue >= 1_000_000_000_000L) {
                val formatted = absValue / 1_000_000_000_000L
                return if (formatted % 1.0 == 0.0) {
                    arrayOf(sign + formatInteger(formatted), context?.getString(R.string.Zq).orEmpty())
                } else {
                    arrayOf(sign + formatPrice(formatted), context?.getString(R.string.Zq).orEmpty())
                }
            } else if (absValue >= 100_000_000) {
                val formatted = absValue / 100_000_000
                return if (formatted % 1.0 == 0.0) {
                    arrayOf(sign + formatInteger(formatted), context?.getString(R.string.At).orEmpty())
                } else {
                    arrayOf(sign + formatPrice(formatted), context?.getString(R.string.At).orEmpty())
                }
            } else if (absValue >= 10_000) {
                val formatted = absValue / 10_000
                return if (formatted % 1.0 == 0.0) {
                    arrayOf(sign + formatInteger(formatted), context?.getString(R.string.Pp).orEmpty())
                } else {
                    arrayOf(sign + formatPrice(formatted), context?.getString(R.string.Pp).orEmpty())
                }
            }
        }
        return if (absValue % 1.0 == 0.0) {
            arrayOf(sign + formatInteger(absValue), "")
        } else {
            arrayOf(sign + formatPrice(absValue), "")
        }
    }

    fun formatRoundUp(number: Any?): String {
        // UP rounds away from zero, so 0.121 becomes "0.13" and -0.121 becomes "-0.13". Null gives
        // "0.00".
        if (number == null) return "0.00"
        val decimalFormat = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.isParseBigDecimal = true
        decimalFormat.roundingMode = RoundingMode.UP
        return decimalFormat.format(number.toString().toDouble())
    }

    /**
     * Negative values already carry their minus from the formatters, so only positive values need
     * a prefix. Zero gets none.
     */
    fun signPrefix(value: Double): String {
        return if (value > 0) "+" else ""
    }

    fun signPrefixFloat(value: Float): String {
        return if (value > 0) "+" else ""
    }

    fun formatChange(value: Double): String {
        // Zero gives "0". Whole values are grouped without decimals and others get two: 1234.0
        // becomes "1,234" and 1234.5 becomes "1,234.50".
        if (value == 0.0) return "0"
        return if (value % 1 == 0.0) {
            formatGroupedInt(value)
        } else {
            formatThousands(value)
        }
    }

    /**
     * For example, -12,345,600 on SSE in a non-English language is divided by 100 to give 123,456.
     * That is at least 10^4, so it becomes 12.3456, shown as "12.35" with the Pp string. The
     * result is "-12.35" followed by Pp and the qA unit.
     */
    fun formatSignedAmount(context: Context?, value: Double, marketType: String?): String {
        val isNegative = value < 0
        val absValue: Double
        val unit: String
        // Only "SSE" and "SZSE" take the divide-by-100 path and the qA unit. Any other market,
        // including null, keeps the raw value and uses the i unit.
        if ("SSE" != marketType && "SZSE" != marketType) {
            absValue = Math.abs(value)
            unit = context?.getString(R.string.i).orEmpty()
        } else {
            absValue = Math.abs(value) / 100
            unit = context?.getString(R.string.qA).orEmpty()
        }
        val formatted = if (LanguageConfig.getLanguage() == "en") {
            if (absValue >= 1_000_000_000) {
                val formattedValue = absValue / 1_000_000_000
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + "B"
                } else {
                    formatPrice(formattedValue) + "B"
                }
            } else if (absValue >= 1_000_000) {
                val formattedValue = absValue / 1_000_000
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + "M"
                } else {
                    formatPrice(formattedValue) + "M"
                }
            } else if (absValue >= 1000) {
                val formattedValue = absValue / 1000
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + "K"
                } else {
                    formatPrice(formattedValue) + "K"
                }
            } else {
                // Values below 1,000 are rounded half up by formatInteger, so 999.6 shows as
                // "1000" with no K.
                formatInteger(absValue)
            }
        } else {
            if (absValue >= 1_000_000_000_000L) {
                val formattedValue = absValue / 1_000_000_000_000L
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + context?.getString(R.string.Zq).orEmpty()
                } else {
                    formatPrice(formattedValue) + context?.getString(R.string.Zq).orEmpty()
                }
            } else if (absValue >= 100_000_000) {
                val formattedValue = absValue / 100_000_000
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + context?.getString(R.string.At).orEmpty()
                } else {
                    formatPrice(formattedValue) + context?.getString(R.string.At).orEmpty()
                }
            } else if (absValue >= 10_000) {
                val formattedValue = absValue / 10_000
                if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue) + context?.getString(R.string.Pp).orEmpty()
                } else {
                    formatPrice(formattedValue) + context?.getString(R.string.Pp).orEmpty()
                }
            } else {
                formatInteger(absValue)
            }
        }
        // The minus sign is applied to the magnitude after formatting, and the market unit always
        // comes last.
        return if (isNegative) "-$formatted$unit" else "$formatted$unit"
    }

    /**
     * Scales the value like formatSignedAmount but returns [signed number, scale suffix plus
     * market unit]. Callers can then size the two parts separately.
     */
    fun splitAmountUnit(context: Context?, value: Double, marketType: String?): Array<String> {
        val isNegative = value < 0
        val absValue: Double
        val unit: String
        if ("SSE" != marketType && "SZSE" != marketType) {
            absValue = Math.abs(value)
            unit = context?.getString(R.string.i).orEmpty()
        } else {
            absValue = Math.abs(value) / 100
            unit = context?.getString(R.string.qA).orEmpty()
        }
        var numericPart: String
        var unitPart: String
        if (LanguageConfig.getLanguage() == "en") {
            if (absValue >= 1_000_000_000) {
                val formattedValue = absValue / 1_000_000_000
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = "B"
            } else if (absValue >= 1_000_000) {
                val formattedValue = absValue / 1_000_000
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = "M"
            } else if (absValue >= 1000) {
                val formattedValue = absValue / 1000
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = "K"
            } else {
                numericPart = formatInteger(absValue)
                unitPart = ""
            }
        } else {
            if (absValue >= 1_000_000_000_000L) {
                val formattedValue = absValue / 1_000_000_000_000L
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = context?.getString(R.string.Zq).orEmpty()
            } else if (absValue >= 100_000_000) {
                val formattedValue = absValue / 100_000_000
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = context?.getString(R.string.At).orEmpty()
            } else if (absValue >= 10_000) {
                val formattedValue = absValue / 10_000
                numericPart = if (formattedValue % 1.0 == 0.0) {
                    formatInteger(formattedValue)
                } else {
                    formatPrice(formattedValue)
                }
                unitPart = context?.getString(R.string.Pp).orEmpty()
            } else {
                numericPart = formatInteger(absValue)
                unitPart = ""
            }
        }
        // The second element is never empty when the context resolves the unit string, because the
        // market unit is always appended.
        return arrayOf(if (isNegative) "-$numericPart" else numericPart, unitPart + unit)
    }

    /**
     * Builds a grouping pattern from its arguments. With separator ",", digits 3 and decimals 2,
     * it gives "###" + "," + "##" + "0." + "00", which is "###,##0.00". digits must be at least 1,
     * or substring(0, digits - 1) throws.
     */
    private fun formatWithPattern(value: Double, separator: String, digits: Int, decimals: Int): String {
        val builder = StringBuilder()
        repeat(digits) {
            builder.append("#")
        }
        val decimalFmt = StringBuilder(builder.toString() + separator + builder.substring(0, digits - 1) + "0.")
        repeat(decimals) {
            decimalFmt.append("0")
        }
        val decimalFormat = DecimalFormat(decimalFmt.toString(), DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(value)
    }

    /**
     * Truncates toward zero, so 2.9 becomes "2" and -2.9 becomes "-2". Null gives "0".
     */
    fun formatIntegerDown(number: Any?): String {
        if (number == null) return "0"
        val decimalFormat = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = RoundingMode.DOWN
        return decimalFormat.format(number.toString().toDouble())
    }

    fun formatSafe(number: String, precision: Int): String {
        // Default and unlisted precisions give two decimals, with half-up rounding.
        val pattern = when (precision) {
            1 -> "#####0.0"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        return try {
            val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
            decimalFormat.isParseBigDecimal = true
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            // Any failure, such as non-numeric text, gives "0.0" with one decimal whatever the
            // precision.
            decimalFormat.format(number.toDouble())
        } catch (e: Exception) {
            "0.0"
        }
    }

    /**
     * Strings shorter than four characters come back whole: "12" stays "12", while "123456" gives
     * "3456". Empty input gives "".
     */
    fun last4Digits(accountNum: String): String {
        if (TextUtils.isEmpty(accountNum)) return ""
        return if (accountNum.length >= 4) {
            accountNum.substring(accountNum.length - 4)
        } else {
            accountNum
        }
    }

    /**
     * Applies only to strings longer than six characters. It keeps the first three and everything
     * from index 7, so "12345678901" becomes "123****8901". A seven-character string becomes its
     * first three characters followed by "****".
     */
    fun maskPhone(phone: String): String {
        var result = phone
        if (phone.length > 6) {
            val startPart = phone.substring(0, 3)
            val endPart = phone.substring(7)
            result = "$startPart****$endPart"
        }
        return result
    }

    /**
     * Keeps the first and last half, rounded down, of the part before '@'. An odd-length part gets
     * one '*' in the middle, so "abcde" becomes "ab*de". An even-length part comes back unchanged.
     * Text without '@' is returned as is.
     */
    fun maskEmail(email: String): String {
        val atIndex = email.indexOf('@')
        if (atIndex == -1) return email
        val localPart = email.substring(0, atIndex)
        val domainPart = email.substring(atIndex)
        val visibleLength = localPart.length / 2
        val prefix = localPart.substring(0, visibleLength)
        val suffix = localPart.substring(localPart.length - visibleLength)
        val builder = StringBuilder()
        builder.append(prefix)
        repeat(localPart.length - visibleLength * 2) {
            builder.append('*')
        }
        builder.append(suffix)
        return builder.toString() + domainPart
    }

    /**
     * Click handler for the popup's t1 view. It only closes the popup.
     */
    private fun dismissPopup(popup: DefPopWindow, view: View) {
        popup.dismiss()
    }

    /**
     * Click handler for the popup's P2 view. It closes the popup, then opens MainActivity with the
     * extras type 3 and isSkip true.
     */
    private fun dismissAndOpenMain(popup: DefPopWindow, context: Context, view: View) {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putInt("type", 3)
        bundle.putBoolean("isSkip", true)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Returns true when this call took over the flow by opening login or showing the popup.
     * Returns false when the caller may continue or the market is not eligible. The market test is
     * an exact match on the items of the literal, so only "SSE", "SZSE" and "CN" pass, not any other
     * fragment of that text.
     */
    fun checkTradePermission(context: Context?, marketType: String?): Boolean {
        // Null input, or a market outside SZSE, SSE and CN, returns false without touching
        // UserCache. Because of this, US and HK markets are never blocked here.
        if (context == null || marketType == null || !"SZSE,SSE,CN".split(",").contains(marketType)) {
            return false
        }
        // The login check runs before the account check, so a logged-out user goes to
        // LoginActivity and never sees the popup.
        if (!UserCache.isLoggedIn()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return true
        }
        // A logged-in user for whom UserCache.isOpen() is false gets a DefPopWindow with the rz
        // text and two buttons, and the caller is told to stop.
        if (!UserCache.isOpen()) {
            val popup = DefPopWindow(context)
            val view = popup.contentView
            view.findViewById<TextView>(R.id.Yj).text = context.getString(R.string.rz)
            view.findViewById<View>(R.id.t1).setOnClickListener {
                dismissPopup(popup, it)
            }
            view.findViewById<View>(R.id.P2).setOnClickListener {
                dismissAndOpenMain(popup, context, it)
            }
            popup.showPopupWindow()
            return true
        }
        return false
    }

    /**
     * Converts millimetres using the context's display metrics and truncates toward zero.
     */
    fun mmToPx(context: Context, value: Float): Int {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, metrics).toInt()
    }

    /**
     * Reads the application context's display metrics, so it needs no view or activity.
     */
    fun getScreenWidth(): Int {
        return MyApplication.getAppContext().resources.displayMetrics.widthPixels
    }

    /**
     * A null view is ignored. The drawable is shown without a transition, and any disk cache use
     * follows the RESOURCE strategy.
     */
    fun loadDrawable(imageView: ImageView?, drawable: Drawable?) {
        if (imageView == null) return
        Glide.with(imageView)
            .load(drawable)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * size must hold at least two entries: width at index 0 and height at index 1. The xf drawable
     * serves as both the placeholder and the error image.
     */
    fun loadUrlSize(imageView: ImageView?, url: String?, size: IntArray) {
        loadUrlCrop(imageView, url, R.drawable.xf, size[0], size[1])
    }

    /**
     * Decodes at the given size and center-crops. Both source and transformed results are cached
     * on disk. The placeholder also appears when loading fails.
     */
    fun loadUrlCrop(imageView: ImageView?, url: String?, placeholder: Int, width: Int, height: Int) {
        if (imageView == null) return
        Glide.with(imageView)
            .load(url)
            .override(width, height)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(placeholder)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * Loads the xf drawable through Glide rather than setting it directly, so Glide's request for
     * this view is replaced.
     */
    fun loadPlaceholder(imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(imageView)
            .load(R.drawable.xf)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.xf)
            .placeholder(R.drawable.xf)
            .into(imageView)
    }

    /**
     * A null uri sets xf directly without a Glide request. A failed load also falls back to xf.
     */
    fun loadUri(imageView: ImageView?, uri: Uri?) {
        if (imageView == null) return
        if (uri != null) {
            Glide.with(imageView)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.xf)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView)
        } else {
            imageView.setImageResource(R.drawable.xf)
        }
    }

    /**
     * Delegates to loadFileCrop with xf as the placeholder and error image, cropping to maxWidth
     * by maxHeight.
     */
    fun loadFile(imageView: ImageView?, file: File?, maxWidth: Int, maxHeight: Int) {
        loadFileCrop(imageView, file, R.drawable.xf, maxWidth, maxHeight)
    }

    /**
     * Disk caching is off, so every load decodes the file again. Memory caching is still allowed.
     */
    fun loadFileCrop(imageView: ImageView?, file: File?, placeholder: Int, width: Int, height: Int) {
        if (imageView == null) return
        Glide.with(imageView)
            .load(file)
            .override(width, height)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(placeholder)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * A null or empty URL shows xf. A null view is ignored in both branches.
     */
    fun loadUrlSafe(imageView: ImageView?, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            if (imageView == null) return
            Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.xf)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView)
        } else if (imageView != null) {
            imageView.setImageResource(R.drawable.xf)
        }
    }

    /**
     * Delegates to loadBitmapRounded with xf as the placeholder and error image.
     */
    fun loadBitmap(imageView: ImageView?, bitmap: Bitmap?, radius: Int) {
        loadBitmapRounded(imageView, bitmap, radius, R.drawable.xf)
    }

    /**
     * A radius of 0 or less loads the bitmap untransformed. A positive radius applies
     * RoundedCornersTransformation. Neither branch writes to the disk cache.
     */
    fun loadBitmapRounded(imageView: ImageView?, bitmap: Bitmap?, radius: Int, placeholder: Int) {
        if (imageView == null) return
        if (radius > 0) {
            val transformation = RoundedCornersTransformation(radius)
            val options = RequestOptions.bitmapTransform(transformation)
            Glide.with(imageView)
                .load(bitmap)
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeholder)
                .placeholder(placeholder)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(bitmap)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeholder)
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * The view may be null, but crop must not be: a null crop throws when the request is built.
     */
    fun loadUrlWithTransform(imageView: ImageView?, url: String?, crop: CircleCrop?) {
        if (imageView == null) return
        val request = Glide.with(imageView).load(url)
        request.apply(RequestOptions.bitmapTransform(crop!!)).into(imageView)
    }

    /**
     * The view must be non-null, or the !! throws. The ih drawable covers both loading and
     * failure.
     */
    fun loadRoundedUrl(imageView: ImageView?, url: String?, radius: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCornersTransformation(radius))
        Glide.with(imageView!!)
            .load(url)
            .error(R.drawable.ih)
            .placeholder(R.drawable.ih)
            .apply(options)
            .into(imageView)
    }

    /**
     * Loads the resource with RoundedCornersTransformation, no placeholder and no disk caching.
     */
    fun loadRoundedResource(imageView: ImageView?, resId: Int, radius: Int) {
        if (imageView == null) return
        val options = RequestOptions.bitmapTransform(RoundedCornersTransformation(radius))
        Glide.with(imageView)
            .load(resId)
            .skipMemoryCache(false)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    /**
     * Same as loadRoundedUrl but for a Uri source. A null view throws.
     */
    fun loadRoundedUri(imageView: ImageView?, uri: Uri?, radius: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCornersTransformation(radius))
        Glide.with(imageView!!)
            .load(uri)
            .error(R.drawable.ih)
            .placeholder(R.drawable.ih)
            .apply(options)
            .into(imageView)
    }

    /**
     * Circle-cropped resource with the f0 mipmap as the placeholder and error image. A null view
     * throws.
     */
    fun loadCircleResource(imageView: ImageView?, resId: Int) {
        Glide.with(imageView!!)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.f0)
            .placeholder(R.mipmap.f0)
            .transform(CircleCrop())
            .into(imageView)
    }

    /**
     * Circle-cropped URL load with the same placeholder and error image as loadCircleResource. A
     * null view throws.
     */
    fun loadCircleUrl(imageView: ImageView?, url: String?) {
        Glide.with(imageView!!)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.f0)
            .placeholder(R.mipmap.f0)
            .transform(CircleCrop())
            .into(imageView)
    }

    /**
     * SRC_ATOP keeps the drawable's alpha and paints its opaque pixels in the given color. If the
     * drawable cannot be resolved, the view is left unchanged.
     */
    fun setTintedImage(context: Context, imageView: ImageView, drawableId: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        drawable?.colorFilter = filter
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun logDebug(message: String?) {
        // Despite the name, this passes the message to ToastHelper.show rather than a logger.
        // Every alias below ends here.
        ToastHelper.show(message)
    }

    /**
     * The flag is forwarded unchanged to ToastHelper.showWithDefaultIcon.
     */
    fun logWithFlag(message: String?, flag: Boolean) {
        ToastHelper.showWithDefaultIcon(message, flag)
    }

    // Callers name the same toast as logDebug, the skin drawable and the string lookups otherwise.
    @JvmStatic fun showToast(message: String?) = logDebug(message)
    @JvmStatic fun showMessage(message: String?) = logDebug(message)
    @JvmStatic fun messageToast(message: String?) = logDebug(message)
    @JvmStatic fun toast(message: String?) = logDebug(message)
    @JvmStatic fun toastMessage(message: String?) = logDebug(message)
    @JvmStatic fun debug(message: String?) = logDebug(message)
    @JvmStatic fun getDrawable2(context: Context?, drawableId: Int): Drawable = getSkinDrawable(context, drawableId)
    @JvmStatic fun getResString(context: Context?, strId: Int): String = getString(context, strId)
    @JvmStatic fun formatString(context: Context?, strId: Int, vararg args: Any): String = getStringFormat(context, strId, *args)
    /**
     * Despite the name, this converts with COMPLEX_UNIT_DIP and truncates, whereas dpToPx rounds
     * half up with the system density.
     */
    @JvmStatic fun ptToPx(context: Context, value: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    @JvmStatic fun formatStockName(context: Context?, name: String?): String = nonBlankOr(context, name)
    /**
     * Forwards to checkTradePermission, so a call can open LoginActivity or show the popup as a
     * side effect.
     */
    @JvmStatic fun isMarketRestricted(context: Context?, marketType: String?): Boolean = checkTradePermission(context, marketType)

    @JvmStatic
    fun getColor(context: Context?, colorId: Int): Int {
        // A null context gives 0. It reads the plain resource, not the active skin as getSkinColor
        // does.
        return context?.getColor(colorId) ?: 0
    }

    @JvmStatic
    fun getSkinColor(context: Context?, colorId: Int): Int {
        // Resolves the color through the skin-support library, so the active skin's override wins
        // over the base resource.
        return SkinCompatResources.getColor(context, colorId)
    }

    @JvmStatic
    fun getSkinDrawable(context: Context?, drawableId: Int): Drawable {
        return SkinCompatResources.getDrawable(context, drawableId)
    }

    @JvmStatic
    fun getString(context: Context?, strId: Int): String {
        // A null context gives "" instead of throwing.
        return context?.resources?.getString(strId) ?: ""
    }

    fun getStringFormat(context: Context?, strId: Int, vararg args: Any): String {
        return context?.resources?.getString(strId, *args) ?: ""
    }

    fun nonBlankOr(context: Context?, value: String?): String {
        // Null, empty or whitespace-only names are replaced by the jr string. With a null context
        // they become "".
        return if (value.isNullOrBlank()) context?.getString(R.string.jr).orEmpty() else value
    }

    // True when the text is empty after trimming characters up to the space code point
    fun isTextBlank(tv: TextView): Boolean {
        // Trims from the front until the first character above ' ', then from the back. If every
        // character is at most ' ', startIndex ends at the length and the substring is empty, so
        // the result is true.
        val content = tv.text.toString()
        var startIndex = 0
        var endIndex = content.length - 1
        var started = false
        while (startIndex <= endIndex) {
            val char = if (!started) content[startIndex] else content[endIndex]
            val isWhitespace = char <= ' '
            if (!started) {
                if (!isWhitespace) {
                    started = true
                } else {
                    startIndex++
                }
            } else {
                if (isWhitespace) {
                    endIndex--
                } else {
                    break
                }
            }
        }
        return TextUtils.isEmpty(content.subSequence(startIndex, endIndex + 1).toString())
    }

    fun isAllDigits(value: String?): Boolean {
        // '*' allows zero digits, so "" returns true while null returns false. Only ASCII 0 to 9
        // count.
        val pattern = Pattern.compile("[0-9]*")
        return value != null && pattern.matcher(value).matches()
    }

    /**
     * Order status label from the enum config in the app's language; unknown statuses give "".
     */
    fun getOrderStatusName(context: Context?, status: Int): String {
        // Takes the first configured status whose value equals status. A missing configuration, no
        // match or a null trans gives "".
        val trans = AppConfig.basicData?.order?.trade?.status?.firstOrNull { it.value == status }?.trans ?: return ""
        // "tc" and "en" pick their fields and any other language uses zh_CN. A missing translation
        // for that language gives "".
        return when (LanguageConfig.getLanguage()) {
            "tc" -> trans.tc
            "en" -> trans.en
            else -> trans.zh_CN
        } ?: ""
    }

    fun getStatusText(context: Context?, statusNo: String?): String {
        // Matches status codes as strings, so only "1", "2", "5", "9" and "10" are recognised. Any
        // other value, including null, gives "".
        return when (statusNo) {
            "1" -> context?.getString(R.string.Mt).orEmpty()
            "2" -> context?.getString(R.string.F6).orEmpty()
            "5" -> context?.getString(R.string.xf).orEmpty()
            "9" -> context?.getString(R.string.zv).orEmpty()
            "10" -> context?.getString(R.string.ra).orEmpty()
            else -> ""
        }
    }

    fun getCurrencyName(context: Context?, currencyCode: String): String {
        // Known codes map to localized names. Unknown codes are returned unchanged, and an empty
        // code gives "".
        if (TextUtils.isEmpty(currencyCode)) return ""
        return when (currencyCode) {
            "HKD" -> context?.getString(R.string.L8).orEmpty()
            "USD" -> context?.getString(R.string.Mp).orEmpty()
            "CNY" -> context?.getString(R.string.kk).orEmpty()
            else -> currencyCode
        }
    }

    fun getOrderTypeName(context: Context?, orderType: Int): String {
        // Order types 0 through 10 each map to their own string. Any other number gives "".
        return when (orderType) {
            0 -> context?.getString(R.string.Oq).orEmpty()
            1 -> context?.getString(R.string.Dq).orEmpty()
            2 -> context?.getString(R.string.n3).orEmpty()
            3 -> context?.getString(R.string.E1).orEmpty()
            4 -> context?.getString(R.string.A1).orEmpty()
            5 -> context?.getString(R.string.q0).orEmpty()
            6 -> context?.getString(R.string.Eb).orEmpty()
            7 -> context?.getString(R.string.Db).orEmpty()
            8 -> context?.getString(R.string.j3).orEmpty()
            9 -> context?.getString(R.string.Ss).orEmpty()
            10 -> context?.getString(R.string.h0).orEmpty()
            else -> ""
        }
    }

    /**
     * A null marketCode falls to the last string.
     * "HK" and "HKEX" both match. A level of -1 selects R.string.k7.
     */
    fun getHkexTip(context: Context?, marketCode: String?): String {
        return if ("HKEX" == marketCode || "HK" == marketCode) {
            if (UserCache.getHkLevel() == -1) {
                context?.getString(R.string.k7).orEmpty()
            } else {
                context?.getString(R.string.m7).orEmpty()
            }
        } else {
            context?.getString(R.string.l7).orEmpty()
        }
    }

    fun getDirectionName(context: Context?, direction: Int): String {
        // Directions 1 through 6 map to their own strings. Any other value gives "".
        return when (direction) {
            1 -> context?.getString(R.string.`is`).orEmpty()
            2 -> context?.getString(R.string.fm).orEmpty()
            3 -> context?.getString(R.string.Iy).orEmpty()
            4 -> context?.getString(R.string.no).orEmpty()
            5 -> context?.getString(R.string.sa).orEmpty()
            6 -> context?.getString(R.string.ta).orEmpty()
            else -> ""
        }
    }

    /**
     * The deprecation message points callers to the subscription-status enum from the market
     * configuration API. States 8 and 9 share Vv, and every unlisted state gets Ej.
     */
    @kotlin.Deprecated("改为使用市场配置接口的认购状态枚举")
    fun getOrderStateText(context: Context?, state: Int): String {
        return when (state) {
            2 -> context?.getString(R.string.Nj).orEmpty()
            6 -> context?.getString(R.string.Kt).orEmpty()
            10 -> context?.getString(R.string.kr).orEmpty()
            8, 9 -> context?.getString(R.string.Vv).orEmpty()
            else -> context?.getString(R.string.Ej).orEmpty()
        }
    }

    fun getMarketName(context: Context?, marketType: String): String {
        // "HKEX" is not matched here, only "HK". So "HKEX", like any unlisted or empty market,
        // gives "unknown".
        if (TextUtils.isEmpty(marketType)) return "unknown"
        var result = "unknown"
        when {
            "SZSE,SSE,CN".split(",").contains(marketType) || "CN" == marketType -> {
                result = context?.getString(R.string.o9).orEmpty()
            }
            "US" == marketType -> {
                result = context?.getString(R.string.Kp).orEmpty()
            }
            "HK" == marketType -> {
                result = context?.getString(R.string.E8).orEmpty()
            }
        }
        return result
    }

    fun getMarketCode(marketType: String?): String {
        // Only "HKEX" and "US" are recognised. Every other value, including null, "SSE" and
        // "SZSE", maps to "CN".
        return if ("HKEX" == marketType) "HK" else if ("US" == marketType) "US" else "CN"
    }

    fun getMarketCodeFromName(context: Context?, marketName: String): String {
        // Compares against the localized names in order. With a null context every name is "", so
        // an empty marketName returns "HK".
        return when (marketName) {
            getString(context, R.string.E8) -> "HK"
            getString(context, R.string.Kp) -> "US"
            getString(context, R.string.o9), getString(context, R.string.N) -> "CN"
            else -> ""
        }
    }

    fun getExchangeCode(marketType: String): String {
        // Reverses getMarketCode for "HK" and "US". Anything else becomes "CN".
        return if ("HK" == marketType) "HKEX" else if ("US" == marketType) "US" else "CN"
    }

    fun getCurrencyCode(marketType: String?): String {
        // Only "HKEX" and "US" get their own currency. Every other market, including null, gets
        // "CNY".
        return if ("HKEX" == marketType) "HKD" else if ("US" == marketType) "USD" else "CNY"
    }

    fun setMarketTag(textView: TextView?, marketType: String?) {
        if (textView == null) return
        // Padding is set in raw pixels, not dp, so the tag's spacing shrinks on denser screens.
        textView.setPadding(8, 4, 8, 4)
        textView.typeface = Typeface.DEFAULT_BOLD
        when (marketType) {
            "HKEX" -> {
                textView.setBackgroundResource(R.drawable.P7)
                textView.text = "HK"
                textView.setTextColor(Color.parseColor("#FF5A3A"))
            }
            "US" -> {
                textView.setBackgroundResource(R.drawable.W7)
                textView.text = "US"
                textView.setTextColor(Color.parseColor("#2D5EE2"))
            }
            "SSE" -> {
                textView.setBackgroundResource(R.drawable.S7)
                textView.text = "SH"
                textView.setTextColor(Color.parseColor("#9B3EEB"))
            }
            "SZSE" -> {
                textView.setBackgroundResource(R.drawable.V7)
                textView.text = "SZ"
                textView.setTextColor(Color.parseColor("#9B3EEB"))
            }
            else -> {
                textView.setBackgroundResource(R.drawable.R7)
                textView.text = marketType ?: ""
                textView.setTextColor(Color.parseColor("#FF5353"))
            }
        }
    }

    fun splitPipe(value: String): Array<String> {
        // Only trailing empty pieces are dropped: "a|b||" gives ["a", "b"], while "a||b" keeps the
        // empty middle piece.
        return value.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    fun openCustomerService(context: Context?) {
        if (context == null) return
        val clientInfo = UserCache.getUserSummaryMap()
        // Sets the back icon on the SDK's shared UI config before the intent is built, so it
        // applies to every conversation screen opened afterwards.
        MQConfig.ui.backArrowIconResId = R.mipmap.I6
        val user = UserCache.getCurrentUser()
        // Client info and a customized id are attached only when both the summary map and the
        // current user exist. Otherwise an anonymous conversation is opened.
        val intent = if (clientInfo != null && user != null) {
            MQIntentBuilder(context, CustomizedMQConversationActivity::class.java)
                .setClientInfo(clientInfo)
                .updateClientInfo(clientInfo)
                .setCustomizedId("" + user.id)
                .build()
        } else {
            MQIntentBuilder(context, CustomizedMQConversationActivity::class.java).build()
        }
        // The image loader is installed on each call before the activity starts, so the
        // conversation screen loads its images through Glide.
        MQImage.setImageLoader(GlideImageLoader())
        context.startActivity(intent)
    }

    /**
     * "HK" and "HKEX" count as that market. Each market
     * requires a level above zero.
     */
    fun hasBalance(marketType: String?): Boolean {
        if (marketType == null) return false
        return when {
            "HKEX" == marketType || "HK" == marketType -> UserCache.getHkLevel() > 0
            "US" == marketType -> UserCache.getUsLevel() > 0
            ("SZSE,SSE,CN".split(",").contains(marketType) || "CN" == marketType) -> UserCache.getCnLevel() > 0
            else -> false
        }
    }

    /**
     * Compares numerically segment by segment. For example, "1.2.10" against "1.2.9" returns true,
     * while equal versions such as "2.0" and "2.0.0" return false.
     */
    fun isVersionGreater(current: String?, latest: String?): Boolean {
        if (current == null || latest == null) return false
        try {
            val currentParts = current.split(".").dropLastWhile { it.isEmpty() }.toMutableList()
            val latestParts = latest.split(".").dropLastWhile { it.isEmpty() }.toMutableList()
            // The shorter list is padded with "0" so both have the same length and indices line
            // up.
            val partDiff = currentParts.size - latestParts.size
            if (partDiff > 0) {
                repeat(partDiff) { latestParts.add("0") }
            } else if (partDiff < 0) {
                repeat(Math.abs(partDiff)) { currentParts.add("0") }
            }
            for (i in currentParts.indices) {
                // Only the current segment is validated. An invalid one is skipped, and a
                // non-numeric latest segment throws, which the catch turns into false.
                if (isValidVersionSegment(currentParts[i])) {
                    if (Integer.parseInt(currentParts[i]) > Integer.parseInt(latestParts[i])) {
                        return true
                    }
                    if (Integer.parseInt(currentParts[i]) < Integer.parseInt(latestParts[i])) {
                        return false
                    }
                }
            }
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * Rejects empty text, a lone "-", text containing "--", and leading, trailing or doubled dots.
     * A value like "-1" passes.
     */
    fun isValidVersionSegment(segment: String): Boolean {
        val segments = segment.split(".").dropLastWhile { it.isEmpty() }
        return !TextUtils.isEmpty(segment) && segments.size < 3 && !segment.endsWith(".") &&
                !(segment.contains("..")) && !(segment.startsWith(".")) &&
                !(segment.length == 1 && segment.startsWith("-")) && !(segment.contains("--"))
    }

    fun joinWithComma(list: List<String>?): String {
        // Null gives "". Elements are joined with commas and no spaces.
        if (list == null) return ""
        return list.joinToString(",")
    }

    fun getMessageTypeLabel(type: String?): String {
        // A missing configuration gives "". The first entry whose value equals type decides the
        // label, and an entry without translations gives "".
        val messageTypes = AppConfig.getBasicData()?.user?.message?.type ?: return ""
        for (messageType in messageTypes) {
            if (type == messageType.value) {
                val trans = messageType.trans ?: return ""
                return when (LanguageConfig.getLanguage()) {
                    "en" -> trans.en ?: ""
                    "tc" -> trans.tc ?: ""
                    else -> trans.zh_CN ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Assumes the list's size does not depend on its content and that it scrolls with its parent
     * rather than by itself. It is also kept from taking focus.
     */
    fun configureList(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
    }

    fun getLocalizedText(trans: Trans?, language: String): String {
        if (trans == null) return ""
        // The requested language comes first and the others follow as fallbacks. Only "zh-CN" and
        // "tc" are recognised, and any other code prefers English.
        val candidates = when (language) {
            AppLanguage.CHINESE.resolveCode() -> listOf(trans.zh_CN.orEmpty(), trans.tc.orEmpty(), trans.en.orEmpty())
            AppLanguage.TC.resolveCode() -> listOf(trans.tc.orEmpty(), trans.zh_CN.orEmpty(), trans.en.orEmpty())
            else -> listOf(trans.en.orEmpty(), trans.zh_CN.orEmpty(), trans.tc.orEmpty())
        }
        for (candidate in candidates) {
            if (candidate.isNotBlank()) {
                return candidate
            }
        }
        // Reached only when every candidate is blank, so the result is blank too.
        return candidates.last()
    }

    fun getExpireText(context: Context?, type: Int, expireDate: String): String {
        // Only type 3 uses expireDate: it joins the Rw and Kb strings, a colon and the date. Types
        // outside 1 through 5 give "".
        return when (type) {
            1 -> getString(context, R.string.H4)
            2 -> getString(context, R.string.Oi)
            3 -> getString(context, R.string.Rw) + getString(context, R.string.Kb) + ":" + expireDate
            4 -> getString(context, R.string.Yf)
            5 -> getString(context, R.string.Wc)
            else -> ""
        }
    }

    fun getExpireTypeText(context: Context?, expireType: Int, expireDate: String): String {
        // A non-blank date wins and is shown with the lj string. The configuration is consulted
        // only when the date is blank.
        val dateText = if (expireDate.isNotBlank()) {
            expireDate + " " + getString(context, R.string.lj)
        } else {
            ""
        }
        if (dateText.isBlank()) {
            val expireTypes = AppConfig.getBasicData()?.order?.trade?.expireType
            if (expireTypes != null) {
                for (index in expireTypes.indices) {
                    val value = expireTypes[index].value
                    if (value == null || expireType != value) {
                        continue
                    }
                    // Returns the label of the first configured entry whose value equals
                    // expireType. No match leaves dateText, which is "".
                    val trans = expireTypes[index].trans ?: return ""
                    return when (LanguageConfig.getLanguage()) {
                        "tc" -> trans.tc
                        "en" -> trans.en
                        else -> trans.zh_CN
                    } ?: ""
                }
            }
        }
        return dateText
    }

    /**
     * Only order type 3 uses the configuration. Every other type gets a single default entry
     * labelled H4 in all three languages with value 1.
     */
    fun buildExpireTypeList(context: Context?, orderType: Int, expireTypes: List<ExpireTypeBean>): List<ConfigItemBean<Int>> {
        val result = mutableListOf<ConfigItemBean<Int>>()
        if (orderType == 3) {
            if (expireTypes.isNotEmpty()) {
                // Entries with a null value are keyed as 0, and a later entry with the same value
                // replaces an earlier one.
                val expireMap = HashMap<Int, ConfigItemBean<Int>>()
                AppConfig.getBasicData()?.order?.trade?.expireType?.let {
                    for (index in it.indices) {
                        val value = it[index].value ?: 0
                        expireMap[value] = it[index]
                    }
                }
                for (index in expireTypes.indices) {
                    // Output order and duplicates follow expireTypes. An unmatched type becomes
                    // the H4 default, so the result always has the same length as the input.
                    val matched = expireMap[expireTypes[index].expireType]
                    if (matched != null) {
                        result.add(matched)
                    } else {
                        result.add(
                            ConfigItemBean(
                                Trans(
                                    getString(context, R.string.H4),
                                    getString(context, R.string.H4),
                                    getString(context, R.string.H4)
                                ),
                                1
                            )
                        )
                    }
                }
            } else {
                // With no requested types, every configured entry is returned, or an empty list if
                // the configuration is missing.
                AppConfig.getBasicData()?.order?.trade?.expireType?.let {
                    result.addAll(it)
                }
            }
        } else {
            result.add(
                ConfigItemBean(
                    Trans(
                        getString(context, R.string.H4),
                        getString(context, R.string.H4),
                        getString(context, R.string.H4)
                    ),
                    1
                )
            )
        }
        return result
    }

    /**
     * From API 30 on, reads the status bar, navigation bar and cutout insets regardless of
     * visibility. It takes the top inset in portrait and the left inset in landscape. Older
     * versions use AutoSize's status bar height.
     */
    fun getTopInset(context: Context, isPortrait: Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            if (isPortrait) {
                // A zero inset falls back to 25 dp converted by dpToPx.
                if (insets.top == 0) dpToPx(25f) else insets.top
            } else {
                if (insets.left == 0) dpToPx(25f) else insets.left
            }
        } else {
            ScreenUtils.getStatusBarHeight()
        }
    }

    fun getTickSize(marketType: String?, securityType: String?, priceValue: Double, direction: Int): Double {
        // A null or blank market gives 0.01. Markets other than HKEX and US also keep 0.01, apart
        // from the grid correction below.
        if (marketType.isNullOrBlank()) return 0.01
        var tickValue = 0.01
        if ("HKEX" == marketType) {
            // For HKEX, security types "14" and "41" use the Fine/Alt tables and the rest use the
            // Hk tables. Direction 1 picks the table that steps up at band edges.
            if (securityType == "14" || securityType == "41") {
                if (priceValue >= 0.01 && priceValue <= 9999.0) {
                    tickValue = if (direction == 1) getTickSizeFine(priceValue) else getTickSizeAlt(priceValue)
                }
            } else {
                if (priceValue >= 0.01 && priceValue <= 9995.0) {
                    tickValue = if (direction == 1) getTickSizeHkAlt(priceValue) else getTickSizeHk(priceValue)
                }
            }
        } else if ("US" == marketType && !(priceValue > 1.0)) {
            tickValue = 0.001
        }
        // When the price is off the tick grid, the step is derived from the remainder
        var remainder = remainderStrings(priceValue.toString(), tickValue.toString())
        if (remainder != 0.0) {
            // For example, HKEX price 10.03 with direction 2 gets tick 0.02, and the remainder is
            // 0.01, so the step is 0.01 and the price lands on 10.02. Direction 1 gives 0.02 -
            // 0.01 = 0.01, landing on 10.04.
            if (tickValue > remainder) {
                remainder = if (direction == 1) tickValue - remainder else remainder
            } else {
                remainder -= tickValue
                if (direction == 1) {
                    remainder = tickValue - remainder
                }
            }
            tickValue = remainder
        }
        return tickValue
    }

    /**
     * steps comes before two required parameters, so callers must use named arguments to keep its
     * default of 24. Non-HKEX markets always return false, and non-numeric text throws.
     */
    fun isPriceBeyondTicks(marketType: String?, securityType: String?, steps: Int = 24, latestPriceText: String, targetPriceText: String): Boolean {
        if ("HKEX" == marketType) {
            var priceValue = latestPriceText.toDouble()
            var tickSize = getTickSize(marketType, securityType, priceValue, 2)
            for (i in 0 until steps) {
                // Subtracting through decimal strings avoids binary drift: as doubles, 0.3 - 0.1
                // gives 0.19999999999999998, but here it gives 0.2.
                priceValue = BigDecimal(priceValue.toString()).subtract(BigDecimal(tickSize.toString())).toDouble()
                // The tick is recomputed after each step, so crossing a band edge changes the step
                // size. For example, from 10.00 with an Hk-table type, 24 steps down reach 9.76.
                tickSize = getTickSize(marketType, securityType, priceValue, 2)
            }
            if (priceValue > targetPriceText.toDouble()) {
                return true
            }
            priceValue = latestPriceText.toDouble()
            tickSize = getTickSize(marketType, securityType, priceValue, 1)
            // Mirrors the downward walk. From 10.00, getTickSizeHkAlt gives 0.02, so 24 steps
            // reach 10.48, and a target above that returns true.
            for (i in 0 until steps) {
                priceValue = BigDecimal(priceValue.toString()).add(BigDecimal(tickSize.toString())).toDouble()
                tickSize = getTickSize(marketType, securityType, priceValue, 1)
            }
            if (priceValue < targetPriceText.toDouble()) {
                return true
            }
        }
        return false
    }

    /**
     * Bands are open at the top: at exactly 1.0 the tick is already 0.002. getTickSize uses it for
     * upward steps on types "14" and "41".
     */
    fun getTickSizeFine(priceValue: Double): Double {
        return when {
            priceValue < 0.01 -> 0.001
            priceValue < 1.0 -> 0.001
            priceValue < 5.0 -> 0.002
            priceValue < 10.0 -> 0.005
            priceValue < 20.0 -> 0.01
            priceValue < 100.0 -> 0.02
            priceValue < 200.0 -> 0.05
            priceValue < 500.0 -> 0.1
            priceValue < 1000.0 -> 0.2
            priceValue < 2000.0 -> 0.5
            priceValue < 9999.0 -> 1.0
            else -> 100.0
        }
    }

    /**
     * Bands are closed at the top: at exactly 10.0 the tick is still 0.01, so stepping down from
     * 10.00 gives 9.99.
     */
    fun getTickSizeHk(priceValue: Double): Double {
        return when {
            priceValue <= 0.25 -> 0.001
            priceValue <= 0.5 -> 0.005
            priceValue <= 10.0 -> 0.01
            priceValue <= 20.0 -> 0.02
            priceValue <= 100.0 -> 0.05
            priceValue <= 200.0 -> 0.1
            priceValue <= 500.0 -> 0.2
            priceValue <= 1000.0 -> 0.5
            priceValue <= 2000.0 -> 1.0
            priceValue <= 5000.0 -> 2.0
            else -> 5.0
        }
    }

    /**
     * Same band edges as getTickSizeFine but closed at the top: at 1.0 the tick is 0.001. It is
     * used for downward steps.
     */
    fun getTickSizeAlt(priceValue: Double): Double {
        return when {
            priceValue <= 1.0 -> 0.001
            priceValue <= 5.0 -> 0.002
            priceValue <= 10.0 -> 0.005
            priceValue <= 20.0 -> 0.01
            priceValue <= 100.0 -> 0.02
            priceValue <= 200.0 -> 0.05
            priceValue <= 500.0 -> 0.1
            priceValue <= 1000.0 -> 0.2
            priceValue <= 2000.0 -> 0.5
            else -> 1.0
        }
    }

    /**
     * The open-top counterpart of getTickSizeHk: at 10.0 the tick is already 0.02, so stepping up
     * from 10.00 gives 10.02.
     */
    fun getTickSizeHkAlt(priceValue: Double): Double {
        return when {
            priceValue < 0.25 -> 0.001
            priceValue < 0.5 -> 0.005
            priceValue < 10.0 -> 0.01
            priceValue < 20.0 -> 0.02
            priceValue < 100.0 -> 0.05
            priceValue < 200.0 -> 0.1
            priceValue < 500.0 -> 0.2
            priceValue < 1000.0 -> 0.5
            priceValue < 2000.0 -> 1.0
            priceValue < 5000.0 -> 2.0
            priceValue < 9995.0 -> 5.0
            else -> 5.0
        }
    }

    /**
     * Returns [band low, band high, tick] for the getTickSizeFine bands. A price below 0.01 or at
     * 9999 and above gives an empty list.
     */
    fun getPriceTicks(priceValue: Double): MutableList<Double> {
        val ticks = mutableListOf<Double>()
        when {
            priceValue >= 0.01 && priceValue < 1.0 -> {
                ticks.add(0.01)
                ticks.add(1.0)
                ticks.add(0.001)
            }
            priceValue >= 1.0 && priceValue < 5.0 -> {
                ticks.add(1.0)
                ticks.add(5.0)
                ticks.add(0.002)
            }
            priceValue >= 5.0 && priceValue < 10.0 -> {
                ticks.add(5.0)
                ticks.add(10.0)
                ticks.add(0.005)
            }
            priceValue >= 10.0 && priceValue < 20.0 -> {
                ticks.add(10.0)
                ticks.add(20.0)
                ticks.add(0.01)
            }
            priceValue >= 20.0 && priceValue < 100.0 -> {
                ticks.add(20.0)
                ticks.add(100.0)
                ticks.add(0.02)
            }
            priceValue >= 100.0 && priceValue < 200.0 -> {
                ticks.add(100.0)
                ticks.add(200.0)
                ticks.add(0.05)
            }
            priceValue >= 200.0 && priceValue < 500.0 -> {
                ticks.add(200.0)
                ticks.add(500.0)
                ticks.add(0.1)
            }
            priceValue >= 500.0 && priceValue < 1000.0 -> {
                ticks.add(500.0)
                ticks.add(1000.0)
                ticks.add(0.2)
            }
            priceValue >= 1000.0 && priceValue < 2000.0 -> {
                ticks.add(1000.0)
                ticks.add(2000.0)
                ticks.add(0.5)
            }
            priceValue >= 2000.0 && priceValue < 9999.0 -> {
                ticks.add(2000.0)
                ticks.add(9999.0)
                ticks.add(1.0)
            }
        }
        return ticks
    }

    /**
     * Same shape for the getTickSizeHkAlt bands, covering 0.01 up to but not including 9995.
     * Outside that range the list is empty.
     */
    fun getPriceTicksAlt(priceValue: Double): MutableList<Double> {
        val ticks = mutableListOf<Double>()
        when {
            priceValue >= 0.01 && priceValue < 0.25 -> {
                ticks.add(0.01)
                ticks.add(0.25)
                ticks.add(0.001)
            }
            priceValue >= 0.25 && priceValue < 0.5 -> {
                ticks.add(0.25)
                ticks.add(0.5)
                ticks.add(0.005)
            }
            priceValue >= 0.5 && priceValue < 10.0 -> {
                ticks.add(0.5)
                ticks.add(10.0)
                ticks.add(0.01)
            }
            priceValue >= 10.0 && priceValue < 20.0 -> {
                ticks.add(10.0)
                ticks.add(20.0)
                ticks.add(0.02)
            }
            priceValue >= 20.0 && priceValue < 100.0 -> {
                ticks.add(20.0)
                ticks.add(100.0)
                ticks.add(0.05)
            }
            priceValue >= 100.0 && priceValue < 200.0 -> {
                ticks.add(100.0)
                ticks.add(200.0)
                ticks.add(0.1)
            }
            priceValue >= 200.0 && priceValue < 500.0 -> {
                ticks.add(200.0)
                ticks.add(500.0)
                ticks.add(0.2)
            }
            priceValue >= 500.0 && priceValue < 1000.0 -> {
                ticks.add(500.0)
                ticks.add(1000.0)
                ticks.add(0.5)
            }
            priceValue >= 1000.0 && priceValue < 2000.0 -> {
                ticks.add(1000.0)
                ticks.add(2000.0)
                ticks.add(1.0)
            }
            priceValue >= 2000.0 && priceValue < 5000.0 -> {
                ticks.add(2000.0)
                ticks.add(5000.0)
                ticks.add(2.0)
            }
            priceValue >= 5000.0 && priceValue < 9995.0 -> {
                ticks.add(5000.0)
                ticks.add(9995.0)
                ticks.add(5.0)
            }
        }
        return ticks
    }

    fun isDecimalString(value: String?): Boolean {
        // Allows an optional sign followed by any mix of digits and dots. So "", "+" and "1.2.3"
        // all match, while null does not.
        val pattern = Pattern.compile("^[-+]?[.\\d]*$")
        return value != null && pattern.matcher(value).matches()
    }

    /**
     * Each invoke builds a new array, unlike the lazy lists above, so a caller may change its copy
     * without affecting others.
     */
    internal object BiddingFieldNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "biddingTime",
                "symbol",
                "biddingPrice",
                "biddingGain",
                "biddingChg",
                "biddingHigh",
                "biddingLow",
                "biddingVolume",
                "biddingAmount"
            )
        }
    }

    /**
     * Ten ask levels then ten bid levels, each as price, No and Vol, after the four shared header
     * names.
     */
    internal object OrderBook10LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askNo1",
                "askVol1",
                "askPrice2",
                "askNo2",
                "askVol2",
                "askPrice3",
                "askNo3",
                "askVol3",
                "askPrice4",
                "askNo4",
                "askVol4",
                "askPrice5",
                "askNo5",
                "askVol5",
                "askPrice6",
                "askNo6",
                "askVol6",
                "askPrice7",
                "askNo7",
                "askVol7",
                "askPrice8",
                "askNo8",
                "askVol8",
                "askPrice9",
                "askNo9",
                "askVol9",
                "askPrice10",
                "askNo10",
                "askVol10",
                "bidPrice1",
                "bidNo1",
                "bidVol1",
                "bidPrice2",
                "bidNo2",
                "bidVol2",
                "bidPrice3",
                "bidNo3",
                "bidVol3",
                "bidPrice4",
                "bidNo4",
                "bidVol4",
                "bidPrice5",
                "bidNo5",
                "bidVol5",
                "bidPrice6",
                "bidNo6",
                "bidVol6",
                "bidPrice7",
                "bidNo7",
                "bidVol7",
                "bidPrice8",
                "bidNo8",
                "bidVol8",
                "bidPrice9",
                "bidNo9",
                "bidVol9",
                "bidPrice10",
                "bidNo10",
                "bidVol10"
            )
        }
    }

    /**
     * The first five levels of OrderBook10LevelFields' layout: asks then bids, after the same four
     * header names.
     */
    internal object OrderBook5LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askNo1",
                "askVol1",
                "askPrice2",
                "askNo2",
                "askVol2",
                "askPrice3",
                "askNo3",
                "askVol3",
                "askPrice4",
                "askNo4",
                "askVol4",
                "askPrice5",
                "askNo5",
                "askVol5",
                "bidPrice1",
                "bidNo1",
                "bidVol1",
                "bidPrice2",
                "bidNo2",
                "bidVol2",
                "bidPrice3",
                "bidNo3",
                "bidVol3",
                "bidPrice4",
                "bidNo4",
                "bidVol4",
                "bidPrice5",
                "bidNo5",
                "bidVol5"
            )
        }
    }

    /**
     * One level without the No fields: ask price and volume, then bid price and volume.
     */
    internal object OrderBook1LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askVol1",
                "bidPrice1",
                "bidVol1"
            )
        }
    }

    /**
     * Header names followed by latest price, high, open, low, close, volume and amount.
     */
    internal object QuoteSummaryFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "latestTime",
                "symbol",
                "latestPrice",
                "high",
                "open",
                "low",
                "close",
                "volume",
                "amount"
            )
        }
    }

    /**
     * QuoteSummaryFields with "VWAP" appended as the last name.
     */
    internal object QuoteSummaryVwapFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "latestTime",
                "symbol",
                "latestPrice",
                "high",
                "open",
                "low",
                "close",
                "volume",
                "amount",
                "VWAP"
            )
        }
    }

    /**
     * Header names with tradeTime in the time slot, followed by price, volume and direction.
     */
    internal object TradeFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "tradeTime",
                "symbol",
                "tradePrice",
                "tradeVolume",
                "direction"
            )
        }
    }
}
