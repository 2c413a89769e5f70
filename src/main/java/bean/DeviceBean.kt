/*
 * Immutable record for one device entry; every string field is nullable, while the timestamps and
 * ids are non-null primitives.
 */
package bean

data class DeviceBean(
    val createTime: Long,
    val device: String?,
    val deviceId: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val deviceSystem: String?,
    val id: Int,
    val lastLoginIp: String?,
    val lastLoginRegion: String?,
    val lastLoginTime: Long,
    val userId: Int
)
