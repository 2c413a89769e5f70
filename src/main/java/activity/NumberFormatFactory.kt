/*
 * Returns the default-locale NumberFormat from NumberFormat.getInstance on each invocation.
 */
package activity

import java.text.NumberFormat

internal object NumberFormatFactory : () -> NumberFormat {
    override fun invoke(): NumberFormat {
        return NumberFormat.getInstance()
    }
}
