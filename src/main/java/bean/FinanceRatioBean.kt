/*
 * Implements Serializable so it can go through Java serialization; ratio is numeric while multiple
 * stays text.
 */
package bean

import java.io.Serializable

data class FinanceRatioBean(
    val ratio: Double,
    val multiple: String
) : Serializable
