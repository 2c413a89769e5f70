package bean

/**
 * 融资融券账户优惠券类型
 * -1：无 0:全券商 1:普惠 2：VIP3：MAX
 */

data class QtCardBean(
    val level: Int = -1
)
