/*
 * Holds one stock list entry with display settings and flags, on top of StockBaseBean, and is
 * Serializable.
 */
package bean

import java.io.Serializable

data class OptionalsBean(
    var name: String? = null,
    var isNotice: Int = 0,
    var sort: Int = 0,
    var putSort: Int = 0,
    var isWarning: Boolean = false

) : StockBaseBean(), Serializable {
    /**
     * Properties declared in the body are left out of the generated equals, hashCode, copy and
     * toString.
     */
    var isSupportFinance = false
    var isSupportShort = false
    var isUP = false
    var type = 0

    var marketStatus: Int = 1
    var showField: String = "gain"
}
