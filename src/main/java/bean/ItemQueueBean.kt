package bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A broker-queue row: itemType 0 is a price level (level, price, num), 1 a broker under it. */
class ItemQueueBean(override val itemType: Int) : MultiItemEntity {
    var level: Int = 0
    var price: Double = 0.0
    var num: Int? = null
    var brokerId: String? = null
    var brokerName: String? = null
}
