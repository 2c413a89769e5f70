/*
 * Wraps a nullable, mutable list of DeviceBean entries; null differs from empty.
 */
package bean

data class DeviceListBean(
    val list: MutableList<DeviceBean>?
)
