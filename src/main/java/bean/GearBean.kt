/*
 * Serializable, immutable record of an amount, a string id and an integer quantity.
 */
package bean

import java.io.Serializable

data class GearBean(
    val amount: Double,
    val id: String,
    val qty: Int
) : Serializable
