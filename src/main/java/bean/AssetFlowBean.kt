/*
 * Records one balance change; inherited StockBaseBean fields are left out of the generated equals
 * and copy.
 */
package bean

import java.io.Serializable

data class AssetFlowBean(
    var fromType: Int = 0,
    var type: Int = 0,
    var trsAccountId: Int = 0,
    var updateNum: Double = 0.0,
    var createTime: Long = 0
) :
    StockBaseBean(), Serializable
