/*
 * Pairs an OrderUser with an OrderConfigBean; both are nullable and default to null.
 */
package bean

import java.io.Serializable

data class OrderTradeBean(
        var user: OrderUser? = null,
        var config: OrderConfigBean? = null
) : Serializable
