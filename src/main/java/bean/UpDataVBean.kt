package bean

/** The latest app version from /system.v1/common/init: download link, notes and forced flag. */
data class UpDataVBean(
    val version: String?,
    val link: String?,
    val content: String?,
    val enforce: Boolean
)
